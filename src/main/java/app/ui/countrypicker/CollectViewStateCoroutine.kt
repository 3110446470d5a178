package app.ui.countrypicker

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows each state's countries in the dialog's list.
 */
class CollectViewStateCoroutine(private val dialog: CountryPickerDialog, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.state.collect { dialog.adapter.updateItems(it.countries) }
    }
}
