/*
 * Two layouts for the player info: Modern or Essential.
 */
package it.eltavan.rimusic.enums

enum class PlayerInfoType { Modern, Essential }
