/*
 * Three sizes a carousel can take: small, medium or big.
 */
package it.eltavan.rimusic.enums

enum class CarouselSize { Small, Medium, Big }
