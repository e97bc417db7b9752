package it.eltavan.rimusic.service

/** Members injection of the download service, implemented by the service component. */
interface MyDownloadService_GeneratedInjector {
    fun injectMyDownloadService(myDownloadService: MyDownloadService)
}
