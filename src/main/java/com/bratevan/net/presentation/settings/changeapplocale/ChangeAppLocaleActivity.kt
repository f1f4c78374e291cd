/*
 * Reads the language settings once in onCreate, sorts them by order, and shows them as rows whose
 * radio button follows isChecked. Selecting an unchecked language runs interactor.changeLocale on
 * the background scheduler. On success it recreates the activity on the UI scheduler, so onCreate
 * rereads the settings. A failure is printed and shown as a toast. The single changing
 * subscription blocks a second change while one runs, and it is disposed in onDestroy.
 */
package com.bratevan.net.presentation.settings.changeapplocale

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.business.settings.changeapplocale.ChangeAppLocaleInteractor
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.rest.models.setting.BlockSetting
import date123.me.dating.app.R
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Lists the interface languages with the current one checked. Choosing another stores and applies
 * it, then the screen is recreated in the new language.
 */
class ChangeAppLocaleActivity : BelreviaActivityBase() {

    @Inject
    lateinit var interactor: ChangeAppLocaleInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    private val languages = mutableStateOf<List<BlockSetting>>(emptyList())
    /**
     * Null before the first selection. RxJava marks it disposed once the change completes or
     * fails, and that lets the next selection through.
     */
    private var changing: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        BrateVanApplication.getInstance().getChangeAppLocaleComponent().inject(this)
        super.onCreate(savedInstanceState)
        // A missing order counts as 0, and sortedBy is stable, so equal orders keep the
        // interactor's sequence. For example, orders 2, null, 1 sort to null, 1, 2.
        languages.value = interactor.getSetting().blockSettings.sortedBy { it.order ?: 0 }
        setContent {
            BelreviaTheme {
                Column(modifier = Modifier.fillMaxSize()) {
                    TopAppBar(
                        title = { Text(text = stringResource(id = R.string.setting_button_select_language)) },
                        navigationIcon = {
                            IconButton(onClick = { finish() }) {
                                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    )
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Reads languages.value during composition, so a new list would redraw the
                        // rows. After a change, recreate rebuilds them instead.
                        items(languages.value) { language ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onLanguageSelected(language) }
                                    .padding(horizontal = 16.dp, vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The row and the radio button both call onLanguageSelected, so a
                                // tap on either starts the same change.
                                RadioButton(selected = language.isChecked, onClick = { onLanguageSelected(language) })
                                Text(text = language.getTitle(resources), modifier = Modifier.padding(start = 8.dp))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onLanguageSelected(language: BlockSetting) {
        // Ignores the current language and any tap while a change runs. The == false test is true
        // only when a subscription exists and is still active.
        if (language.isChecked || changing?.isDisposed == false) return
        // fromAction defers the call until subscription, so changeLocale runs on the background
        // scheduler, and anything it throws reaches the error handler.
        changing = Completable.fromAction { interactor.changeLocale(language.getName()) }
            .subscribeOn(schedulersProvider.background())
            .observeOn(schedulersProvider.ui())
            .subscribe({ recreate() }, {
                it.printStackTrace()
                // Falls back to the exception's toString when it has no localized message.
                Toast.makeText(this, it.localizedMessage ?: it.toString(), Toast.LENGTH_LONG).show()
            })
    }

    override fun onDestroy() {
        // Disposing stops a pending recreate or toast from reaching a destroyed activity.
        changing?.dispose()
        super.onDestroy()
    }
}
