package activity

typealias ComponentActivityAlias = androidx.activity.ComponentActivity
