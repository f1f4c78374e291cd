/*
 * Runs a phone-number confirmation screen with MVICore: the user types a number, asks for an SMS
 * code, then types the code or receives it from the SMS retriever, and the feature exits once the
 * server accepts it. Each wish becomes Action.Execute, and the bootstrapper adds SMS events as
 * Action.ExecuteGlobalNews. ActorImpl turns both kinds of action into Effect streams that call the
 * repository on the io scheduler and deliver on the main thread. ReducerImpl folds each Effect
 * into State, and NewsPublisherImpl turns some effects into one-off News. The sendingCode and
 * checkingCode flags in State gate the actor, so input that arrives while a send or check is
 * pending is dropped.
 */
package belrevia.feature.phone_number.api.domain.business.confirm

import android.util.Log
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.BaseFeature
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.isValidPartialPhoneNumber
import belrevia.core.utils.isValidPhoneNumber
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.phone_number.api.domain.business.confirm.models.CheckConfirmCodeResult
import belrevia.feature.sms_retrieved.impl.data.SmsRetrievedEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * The initial State takes the gender from the repository, and the bootstrapper is built from the
 * repository's SMS-retrieved stream.
 */
class PhoneNumberConfirmFeature(
  phoneNumberConfirmRepository: PhoneNumberConfirmRepository
) : BaseFeature<
  PhoneNumberConfirmFeature.Wish,
  PhoneNumberConfirmFeature.Action,
  PhoneNumberConfirmFeature.Effect,
  PhoneNumberConfirmFeature.State,
  PhoneNumberConfirmFeature.News
  >(
  initialState = State(
    myGender = phoneNumberConfirmRepository.gender
  ),
  bootstrapper = BootstrapperImpl(phoneNumberConfirmRepository.observeSmsRetrieved()),
  wishToAction = WishToAction(),
  actor = ActorImpl(phoneNumberConfirmRepository),
  reducer = ReducerImpl(),
  newsPublisher = NewsPublisherImpl()
) {

  // confirmCode holds one slot per expected digit, with null for an empty slot, and
  // confirmCodeLength comes from the server's send response. allowRetrySendTime is an epoch time
  // in milliseconds.
  data class State(
    val myGender: Gender,
    val countryCode: String = "",
    val phoneCountryCode: String = "",
    val phoneNumber: String = "",
    val phoneNumberIsValidate: Boolean = false,
    val sendingCode: Boolean = false,
    val waitingCodeFor: Triple<String, String, Boolean> = Triple("", "", false),//country, phone, false - для номера, true для кода
    val allowRetrySendTime: Long = 0,
    val checkingCode: Boolean = false,
    val confirmCodeLength: Int = 0,
    val confirmCode: List<Char?> = listOf(),
    val confirmCodeError: Boolean = false,
    val error: State.Error? = null
  ) {
    /**
     * The reducer sets Network or Service, and the value stays until Wish.ClearError sets error
     * back to null.
     */
    sealed class Error {
      object Network : Error()
      object Service : Error()
      data class User(val message: String) : Error()
    }
  }

  sealed class Wish {
    //ввод номера телефона
    data class WritePhoneNumber(
      val countryCode: String,
      val phoneCountryCode: String,
      val phoneNumber: String
    ) : Wish()
    object SendVerificationCode : Wish()

    //ввод кода
    data class WriteVerificationCode(val confirmCode: List<Char?>) : Wish()
    /**
     * Shows the phone-number screen if the code screen is showing, and otherwise exits.
     */
    object SuitableBackNavigate : Wish()
    object ClearError : Wish()
  }

  sealed class Effect {
    data class ChangedPhoneNumber(
      val countryCode: String,
      val countryPhoneCode: String,
      val phoneNumber: String,
      val isValidate: Boolean
    ) : Effect()

    object SendingCode : Effect()
    data class SendConfirmCodeError(val message: String) : Effect()

    /**
     * Carries the server's send result: the prefixed phone code, the formatted contact, the code
     * length, an empty code list of that length and the retry time.
     */
    data class WaitingCode(
      val countryPhoneCode: String,
      val phoneNumber: String,
      val codeLength: Int,
      val confirmCode: List<Char?>,
      val allowRetrySendTime: Long
    ) : Effect()

    object CheckingCode : Effect()

    data class CheckingCodeError(val message: String) : Effect()
    object NetworkError : Effect()
    object ServiceError : Effect()

    object Exit : Effect()

    data class ChangeConfirmCode(val verifyCode: List<Char?>) : Effect()
    object DisplayEnterPhoneNumber : Effect()
    object DisplayEnterConfirmCode : Effect()
    object ClearError : Effect()
  }

  sealed class News {
    data class Error(val message: String) : News()
    object Exit : News()
    data class ShowSystemMessage(val message: String) : News()
  }

  // Execute wraps each user wish one to one; ExecuteGlobalNews carries app-wide events from the
  // bootstrapper.
  sealed class Action {
    data class Execute(val wish: Wish) : Action()
    data class ExecuteGlobalNews(val globalNews: GlobalNewsDataSource.GlobalNews) : Action()
  }

  class BootstrapperImpl(
    private val globalNewsObservable: Observable<GlobalNewsDataSource.GlobalNews>
  ) : Bootstrapper<Action> {
    /**
     * Events are mapped on the io scheduler and delivered on the main thread. The actor keeps only
     * SmsRetrievedEvent and drops every other kind of global news.
     */
    override fun invoke(): Observable<Action> =
      globalNewsObservable
        .map<Action> { Action.ExecuteGlobalNews(it) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }

  class WishToAction : Function1<Wish, Action> {
    override fun invoke(wish: Wish): Action.Execute = Action.Execute(wish)
  }

  class ActorImpl(private val repository: PhoneNumberConfirmRepository) : Actor<State, Action, Effect> {
    /**
     * Turns the send response into exactly one Effect. For example, data Triple("1", contact, 4)
     * gives WaitingCode("+1", contact, 4, [null, null, null, null], now + 59000).
     */
    private fun sendVerificationCode(countryCode: String, phoneNumber: String): Observable<Effect> =
      repository.requestConfirmCode(countryCode, phoneNumber)
        .subscribeOn(Schedulers.io())
        .map {
          when (it.state) {

            EntityWrapper.State.Success -> {
              val codeContact = it.data as Triple<String, String, Int>?
              val phone = "+${codeContact?.first}"
              val formattedContact = codeContact?.second ?: ""
              val codeLength = codeContact?.third ?: 0
              val emptyConfirmCode = codeContact?.third ?: 0
              Effect.WaitingCode(
                phone,
                formattedContact,
                codeLength,
                (0 until emptyConfirmCode).map { null },
                Date().time + 59 * 1000
              )
            }
            is EntityWrapper.State.UserError -> Effect.SendConfirmCodeError(it.state.message ?: "")
            is EntityWrapper.State.InternetError -> Effect.NetworkError
            else -> Effect.ServiceError
          }
        }
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * A null countryCode returns an empty stream, so no CheckingCode is emitted and the flag is
     * not set. Otherwise CheckingCode comes first, so the reducer marks the check as pending
     * before any server result arrives.
     */
    private fun checkVerificationCode(
      countryCode: String?,
      phoneNumber: String,
      verifyCode: String,
      onCodeEntered: (String) -> Unit
    ): Observable<Effect> =
      countryCode?.let {
        repository.checkConfirmCode(
          countryCode,
          phoneNumber,
          verifyCode
        )
          .subscribeOn(Schedulers.io())
          .flatMap {
            // flatMap is used because each branch returns an Observable rather than a plain
            // Effect.
            when (it.state) {
              EntityWrapper.State.Success -> {
                val data = it.data as CheckConfirmCodeResult?

                if (data != null) {
                  if (data.isError) {
                    Observable.just(Effect.CheckingCodeError(data.message))
                  } else {
                    // On success PhoneNumberVerified is sent, then requestProfileRefresh and showMessage
                    // run with the server message, and then Exit becomes News.Exit.
                    repository.notifyPhoneNumberVerified()
                    // This runs before observeOn, so it runs on the thread the repository emits
                    // on, not necessarily the main thread.
                    onCodeEntered.invoke(data.message)
                    Observable.just(Effect.Exit)
                  }
                } else {
                  // Success with no data is treated as a service error after CheckingCode.
                  Observable.just(Effect.ServiceError)
                }
              }
              is EntityWrapper.State.UserError -> Observable.just(Effect.CheckingCodeError(it.state.message ?: ""))
              is EntityWrapper.State.InternetError -> Observable.just(Effect.NetworkError)
              else -> Observable.just(Effect.ServiceError)
            }
          }
          .startWith(Effect.CheckingCode)
          .observeOn(AndroidSchedulers.mainThread())
      } ?: Observable.empty()

    /**
     * Cuts the code to confirmCodeLength and pads it with nulls. With length 4, "123456" becomes
     * "1234", fills every slot and starts a check. "12" becomes ['1', '2', null, null] and only
     * updates the display.
     */
    private fun writeVerificationCode(state: State, code: String): Observable<Effect> {
      val confirmCode = code.let {
        if (code.length > state.confirmCodeLength) {
          code.substring(0, state.confirmCodeLength)
        } else {
          code
        }
      }
      val confirmList = mutableListOf<Char?>()

      for (i in 0 until state.confirmCodeLength) {
        confirmList.add(
          if (confirmCode.length > i) {
            confirmCode[i]
          } else {
            null
          }
        )
      }

      // The pending-check gate comes first, so while a check is running, new typing or SMS codes
      // are dropped without even updating the displayed digits.
      return when {
        state.checkingCode -> Observable.empty()
        // With confirmCodeLength 0, before any code was requested, the empty string already
        // matches and goes on to checkVerificationCode.
        confirmCode.length == state.confirmCodeLength -> {
          // startWith puts ChangeConfirmCode ahead of CheckingCode, so the full code is shown
          // before the check begins.
          checkVerificationCode(state.countryCode, state.phoneNumber, confirmCode) {
            repository.requestProfileRefresh()
            repository.showMessage(it)
          }.startWith(
            Observable.just(
              Effect.ChangeConfirmCode(
                confirmList
              )
            )
          )
        }
        else -> Observable.just(
          Effect.ChangeConfirmCode(
            confirmList
          )
        )
      }
    }

    override fun invoke(state: State, action: Action): Observable<Effect> =
      when (action) {
        is Action.Execute -> when (val wish = action.wish) {
          is Wish.WritePhoneNumber -> {
            val countryCode = wish.countryCode
            val phoneCountryCode = wish.phoneCountryCode
            val phoneNumber = wish.phoneNumber

            Log.e("PhoneNumberConfirmFeature", "WritePhoneNumber $phoneCountryCode$phoneNumber")

            // Input is ignored while a code is being sent. A string that fails the partial check
            // is dropped, so State keeps the last accepted number. The stored flag comes from the
            // stricter full-number check.
            when {
              state.sendingCode -> Observable.empty()
              !("$phoneCountryCode$phoneNumber".isValidPartialPhoneNumber()) -> Observable.empty()
              else -> Observable.just(
                Effect.ChangedPhoneNumber(
                  countryCode,
                  phoneCountryCode,
                  phoneNumber,
                  "$phoneCountryCode$phoneNumber".isValidPhoneNumber()
                )
              )
            }
          }
          is Wish.SuitableBackNavigate -> {
            // A true third element means the code-entry screen is showing.
            if (state.waitingCodeFor.third)
              Observable.just(Effect.DisplayEnterPhoneNumber)
            else
              Observable.just(Effect.Exit)
          }
          Wish.SendVerificationCode -> when {
            state.sendingCode -> Observable.empty()
            else -> {
              // A new request starts the SMS retriever and is sent only when the number
              // differs from waitingCodeFor.second. Otherwise it just returns to the code screen.
              if (state.waitingCodeFor.second != state.phoneNumber) {
                repository.startSmsRetriever()
                // SendingCode goes out before the request, so the reducer sets sendingCode and
                // further sends or number edits are dropped until WaitingCode or an error clears
                // it.
                sendVerificationCode(state.countryCode, state.phoneNumber).startWith(Effect.SendingCode)
              } else {
                Observable.just(Effect.DisplayEnterConfirmCode)
              }
            }
          }
          Wish.ClearError -> Observable.just(Effect.ClearError)
          is Wish.WriteVerificationCode -> {
            // Null slots are dropped when joining, so the remaining digits shift left. ['1', null,
            // '3', null] becomes "13", which is rebuilt as ['1', '3', null, null].
            writeVerificationCode(state, wish.confirmCode.joinToString("") { it?.toString() ?: "" })
          }
        }
        is Action.ExecuteGlobalNews -> when (action.globalNews) {
          is SmsRetrievedEvent -> writeVerificationCode(state, action.globalNews.code)
          else -> Observable.empty()
        }
      }
  }

  // sendingCode is cleared by WaitingCode, SendConfirmCodeError, ServiceError and NetworkError.
  // checkingCode is cleared by CheckingCodeError, ServiceError and NetworkError, and Exit leaves
  // it set.
  class ReducerImpl : Reducer<State, Effect> {
    override fun invoke(state: State, effect: Effect): State =
      when (effect) {
        is Effect.ChangedPhoneNumber ->
          state.copy(
            countryCode = effect.countryCode,
            phoneCountryCode = effect.countryPhoneCode,
            phoneNumber = effect.phoneNumber,
            phoneNumberIsValidate = effect.isValidate
          )
        Effect.SendingCode ->
          state.copy(sendingCode = true)
        is Effect.WaitingCode ->
          state.copy(
            sendingCode = false,
            waitingCodeFor = Triple(effect.countryPhoneCode, effect.phoneNumber, true),
            allowRetrySendTime = effect.allowRetrySendTime,
            confirmCodeLength = effect.codeLength,
            confirmCode = effect.confirmCode
          )
        is Effect.ChangeConfirmCode ->
          state.copy(
            confirmCode = effect.verifyCode,
            confirmCodeError = false
          )

        Effect.CheckingCode ->
          state.copy(checkingCode = true)
        // Only the screen flag changes. The stored contact is kept, so a later
        // SendVerificationCode can compare against it.
        Effect.DisplayEnterPhoneNumber -> state.copy(
          waitingCodeFor = state.waitingCodeFor.copy(
            third = false
          )
        )
        Effect.DisplayEnterConfirmCode -> state.copy(
          waitingCodeFor = state.waitingCodeFor.copy(
            third = true
          )
        )

        is Effect.CheckingCodeError ->
          state.copy(checkingCode = false, confirmCodeError = true)
        is Effect.SendConfirmCodeError ->
          state.copy(sendingCode = false)
        Effect.ServiceError ->
          state.copy(sendingCode = false, checkingCode = false, error = State.Error.Service)
        Effect.NetworkError ->
          state.copy(sendingCode = false, checkingCode = false, error = State.Error.Network)
        // Exit does not change the state; it acts only through News.Exit.
        Effect.Exit -> state
        Effect.ClearError -> state.copy(error = null)
      }
  }

  // Reads only the effect: the two error effects become News.Error with the server message, Exit
  // becomes News.Exit, and every other effect publishes nothing.
  class NewsPublisherImpl : NewsPublisher<Action, Effect, State, News> {
    override fun invoke(action: Action, effect: Effect, state: State): News? = when (effect) {
      is Effect.SendConfirmCodeError -> News.Error(effect.message)
      is Effect.CheckingCodeError -> News.Error(effect.message)
      Effect.Exit -> News.Exit
      else -> null
    }
  }
}
