/*
 * Runs the three wallet calls for one ticket screen and publishes their results as LiveData. Each
 * call is subscribed on ioScheduler, delivered on uiScheduler and added to one
 * CompositeDisposable. onCleared clears it, so no result reaches the LiveData after the ViewModel
 * is cleared. TicketViewModelFactory supplies the repository and the schedulers.
 */
package com.cysanix.ticketing.ui.ticket

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cysanix.ticketing.data.TicketsUserProfile
import com.cysanix.ticketing.data.TicketsWalletRepo
import com.cysanix.ticketing.data.model.TicketActivation
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

/**
 * One ticket's screen state: the holder, and the results of activating and forwarding the ticket.
 */
class TicketViewModel(
    private val repo: TicketsWalletRepo,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : ViewModel() {

    /**
     * Set to null when loading the holder fails.
     */
    val userProfile = MutableLiveData<TicketsUserProfile?>()
    val updatedTicket = MutableLiveData<Pair<String, TicketActivation?>?>()
    /**
     * Holds the HTTP error of a failed activation, or null when the failure was not an
     * HttpException, such as a connection error.
     */
    val activateError = MutableLiveData<HttpException?>()
    val shareCode = MutableLiveData<String?>()
    val shareError = MutableLiveData<Boolean?>()

    private val disposables = CompositeDisposable()

    /** Loads the ticket holder, whose name goes on a forwarded ticket. */
    fun loadTicket() {
        disposables.add(repo.getUserProfile()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ userProfile.value = it }, { userProfile.value = null }))
    }

    fun activateTicket(ticketId: String) {
        disposables.add(repo.activateTicket(ticketId)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ updatedTicket.value = it }, { activateError.value = it as? HttpException }))
    }

    fun shareTicket(ticketId: String) {
        // shareError is set to false before shareCode, so observers of the code see the error flag
        // already cleared. A failure sets only shareError and leaves the last code in place.
        disposables.add(repo.shareTicket(ticketId)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ shareError.value = false; shareCode.value = it }, { shareError.value = true }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}

class TicketViewModelFactory(
    private val repo: TicketsWalletRepo,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TicketViewModel(repo, ioScheduler, uiScheduler) as T
}
