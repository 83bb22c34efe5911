package on

typealias Logger = logging.Logger
