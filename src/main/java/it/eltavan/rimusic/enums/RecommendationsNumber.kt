package it.eltavan.rimusic.enums

enum class RecommendationsNumber { `5`, `10`, `15`, `20` }
