package model

class Country(@JvmField val code: String, @JvmField val name: String, @JvmField val dialCode: Int)
