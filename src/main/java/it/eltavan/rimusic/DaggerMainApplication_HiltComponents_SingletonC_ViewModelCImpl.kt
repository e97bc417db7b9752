/*
 * A stateless view-model component that adds nothing beyond the view-model factory entry point.
 */
package it.eltavan.rimusic

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent

class DaggerMainApplication_HiltComponents_SingletonC_ViewModelCImpl : HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent
