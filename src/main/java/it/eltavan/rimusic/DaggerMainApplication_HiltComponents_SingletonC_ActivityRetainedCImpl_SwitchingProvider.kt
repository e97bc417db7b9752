/*
 * Returns a new RetainedLifecycleImpl on every get(); the DoubleCheck wrapper in the retained
 * component is what keeps a single instance.
 */
package it.eltavan.rimusic

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.Provider

class DaggerMainApplication_HiltComponents_SingletonC_ActivityRetainedCImpl_SwitchingProvider : Provider<Any> {
    override fun get(): Any = RetainedLifecycleImpl()
}
