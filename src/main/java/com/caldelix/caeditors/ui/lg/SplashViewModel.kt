package com.caldelix.caeditors.ui.lg

import androidx.lifecycle.ViewModel

/** SplashActivity's view model; the splash keeps no state of its own. */
class SplashViewModel : ViewModel()
