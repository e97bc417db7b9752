/*
 * Fills the fields of the two services from the singleton component's providers. Those providers
 * cache their results, so every service instance gets the same player, caches and download helper.
 */
package it.eltavan.rimusic

import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.internal.GeneratedComponent
import me.bradalia.impl.DownloadHelperImpl

import it.eltavan.rimusic.service.MyDownloadService_GeneratedInjector
import it.eltavan.rimusic.service.modern.PlayerServiceModern_GeneratedInjector
import it.eltavan.rimusic.service.MyDownloadService
import it.eltavan.rimusic.service.modern.PlayerServiceModern

class DaggerMainApplication_HiltComponents_SingletonC_ServiceCImpl(
    val singletonCImpl: DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl
) : GeneratedComponent, MyDownloadService_GeneratedInjector, PlayerServiceModern_GeneratedInjector {
    override fun injectMyDownloadService(myDownloadService: MyDownloadService) {
        // Providers return Any, so each cast relies on that provider's id building exactly this
        // type; a mismatch shows up here as a ClassCastException.
        myDownloadService.downloadHelper = singletonCImpl.providesDownloadHelperProvider.get() as DownloadHelperImpl
    }

    override fun injectPlayerServiceModern(playerServiceModern: PlayerServiceModern) {
        playerServiceModern.player = singletonCImpl.providesExoPlayerProvider.get() as ExoPlayer
        playerServiceModern.cache = singletonCImpl.providesCacheProvider.get() as Cache
        // cache and downloadCache are different Cache instances, backed by the "exo_cache" and
        // "exo_downloads" folders, so swapping these two lines still compiles but mixes them up.
        playerServiceModern.downloadCache = singletonCImpl.providesDownloadCacheProvider.get() as Cache
        playerServiceModern.downloadHelper = singletonCImpl.providesDownloadHelperProvider.get() as DownloadHelperImpl
    }
}
