package bn

typealias Scope = org.koin.core.scope.Scope
