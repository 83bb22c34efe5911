package qm

typealias a_2 = org.koin.core.Koin
