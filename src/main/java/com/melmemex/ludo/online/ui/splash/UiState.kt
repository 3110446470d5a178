package com.melmemex.ludo.online.ui.splash

import model.Entity

data class UiState(val entity: Entity?)
