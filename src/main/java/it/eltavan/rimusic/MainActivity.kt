package it.eltavan.rimusic

import androidx.activity.ComponentActivity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import it.eltavan.rimusic.service.modern.PlayerServiceModern

/**
 * The main activity. While started it stays bound to the player service and keeps its binder.
 */
class MainActivity : ComponentActivity() {
    var binder: PlayerServiceModern.Binder? = null
        private set

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service is PlayerServiceModern.Binder) binder = service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            binder = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as MainApplication).singletonC.retainedComponentBuilder().build()
            .activityComponentBuilder().activity(this).build().injectMainActivity(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        bindService(Intent(this, PlayerServiceModern::class.java), serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        unbindService(serviceConnection)
        super.onStop()
    }
}
