package phonestate

import model.Country

sealed class KitState {
    object Idle : KitState()

    data class Ready(val country: Country) : KitState()
}
