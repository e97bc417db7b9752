// Stands in for the streaming service's sign-in page, which the app would show in a web view and
// whose cookies it keeps: signing in asks the stand-in server (InnertubeServer's /signin) for them.
package stubs.innertube

import app.ixtevik.android.service.NetworkService
import io.ktor.client.request.get
import io.ktor.http.setCookie

object SignInPage {
    /** The cookies the service sets on signing in, as a Cookie header ("name=value; ..."). */
    suspend fun cookies(): String = NetworkService.client.get("/signin").setCookie().joinToString("; ") { "${it.name}=${it.value}" }
}
