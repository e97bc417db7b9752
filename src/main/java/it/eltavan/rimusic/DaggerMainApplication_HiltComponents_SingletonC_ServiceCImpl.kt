package it.eltavan.rimusic

import dagger.hilt.internal.GeneratedComponent

import it.eltavan.rimusic.service.MyDownloadService_GeneratedInjector
import it.eltavan.rimusic.service.modern.PlayerServiceModern_GeneratedInjector

/**
 * Service-scoped component for the download and player services. It reaches shared bindings
 * through singletonCImpl.
 */
class DaggerMainApplication_HiltComponents_SingletonC_ServiceCImpl(
    val singletonCImpl: DaggerMainApplication_HiltComponents_SingletonC_SingletonCImpl
) : GeneratedComponent, MyDownloadService_GeneratedInjector, PlayerServiceModern_GeneratedInjector
