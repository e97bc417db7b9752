package it.eltavan.rimusic.service.modern

/** Members injection of the player service, implemented by the service component. */
interface PlayerServiceModern_GeneratedInjector {
    fun injectPlayerServiceModern(playerServiceModern: PlayerServiceModern)
}
