package um

typealias b_2 = org.koin.core.error.ScopeAlreadyCreatedException
