package phonemodel

data class Phone(val nationalNumber: Long, val countryCode: Int, val rawInput: String, val extension: String)
