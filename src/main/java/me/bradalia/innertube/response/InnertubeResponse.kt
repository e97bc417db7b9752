package me.bradalia.innertube.response

/**
 * Parts every response of the web API carries.
 */
interface InnertubeResponse {
    interface Context {
        /** One tracking service's key/value parameters. */
        interface ServiceTracking {
            val params: Map<String, String>
        }
    }
}
