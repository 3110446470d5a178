package model

data class Entity(val id: Long, val name: String)
