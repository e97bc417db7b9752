package it.eltavan.rimusic

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.layout.ModifierElement
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.ComposeView
import it.eltavan.rimusic.service.modern.PlayerServiceModern
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.discord.GatewayServer
import stubs.innertube.InnertubeServer
import stubs.kugou.KuGouServer
import stubs.updater.ReleaseServer

/**
 * Starts the app under Robolectric, as the device would: online, the player service is bound when the
 * main activity asks for it, the web API is the stand-in server.
 */
fun startMainActivity(): ActivityController<MainActivity> {
    InnertubeServer.local
    val app = RuntimeEnvironment.getApplication()
    KuGouServer.local
    GatewayServer.local
    ReleaseServer.local(app.packageManager.getPackageInfo(app.packageName, 0).versionName!!)
    // The device is online: the stand-in servers are its internet.
    val network = app.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(network).setNetworkCapabilities(network.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { caps ->
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach(shadowOf(caps)::addCapability) })
    val service = Robolectric.buildService(PlayerServiceModern::class.java).create().get()
    services.clear()
    services[PlayerServiceModern::class.java.name] = service
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        Intent(app, PlayerServiceModern::class.java), ComponentName(app, PlayerServiceModern::class.java), service.onBind(null)
    )
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

private val services = HashMap<String, Service>()
private var startId = 0

/** Creates each service the app started, as Android does, and hands it its start command. */
fun startServices() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.forEach { intent ->
    @Suppress("UNCHECKED_CAST")
    services.getOrPut(intent.component!!.className) {
        Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create().get()
    }.onStartCommand(intent, 0, ++startId)
}

/** What the activity shows: its composition's node tree. */
val MainActivity.screen: LayoutNode
    get() = (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).composition.root

/**
 * One step of a user, on what is on top (an open dialog or menu, else the app): "click:LABEL" (text or
 * content description, once it shows), "hold:LABEL" (a long
 * click), "type:TEXT" (into the text field on screen), "enter" (its keyboard action), "slide:LABEL=VALUE"
 * (the slider LABEL names or that follows it, as a drag ends), "back", "wait:MILLIS" (of the clock and
 * of real time, for the servers). Services the app starts are started after each step and while waiting.
 */
fun MainActivity.step(step: String) {
    val (action, argument) = step.split(':', limit = 2).let { it[0].trim() to it.getOrElse(1) { "" } }
    // A user acts on what is on top: an open dialog, else an open menu (drawn over the app), else the app.
    val top = { screen.all().lastOrNull { it.kind == "AlertDialog" || it.kind == "DropdownMenu" } ?: screen.children.last() }
    val field = { top().all().first { it.kind == "TextField" && it.onValueChange != null } }
    when (action) {
        "click" -> { idleUntil { top().find(argument) != null }; top().click(argument) }
        "hold" -> {
            idleUntil { top().find(argument) != null }
            var node = top().find(argument) ?: error("No node shows \"$argument\"")
            while (node.onLongClick == null || !node.enabled) node = node.parent ?: error("\"$argument\" has no long click")
            node.onLongClick!!()
        }
        "type" -> field().onValueChange!!(argument)
        "enter" -> @Suppress("UNCHECKED_CAST") (field().modifier.foldIn<Any?>(null) { found, e ->
            found ?: (e as? ModifierElement)?.takeIf { it.name == "keyboardAction" }?.args?.get(0) } as (() -> Unit)?)?.invoke()
        "slide" -> {
            val (label, value) = argument.split('=')
            idleUntil { top().find(label) != null }
            top().all().dropWhile { it.text != label && it.contentDescription != label }.first { it.kind == "Slider" }.onValueChange!!(value.toFloat())
        }
        "back" -> onBackPressedDispatcher.onBackPressed()
        "wait" -> idleUntil(argument.toLong()) { startServices(); false }
        else -> error("Unknown step \"$step\"")
    }
    idle()
    startServices()
    idle()
}

/** This node and those below it, in the order they show. */
private fun LayoutNode.all(): List<LayoutNode> = listOf(this) + children.flatMap { it.all() }

/** The start command's run: the screen, then the steps of -Dsteps ("a;b;c") and the screen again. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartCommand {
    @Test
    fun run() {
        val activity = startMainActivity().get()
        print(activity.screen.dump())
        val steps = System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }
        if (steps.isEmpty()) return
        steps.forEach { activity.step(it) }
        println("--- after ${steps.joinToString("; ")}")
        print(activity.screen.dump())
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(Request.method(StartCommand::class.java, "run"))
            result.failures.forEach { System.err.println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
