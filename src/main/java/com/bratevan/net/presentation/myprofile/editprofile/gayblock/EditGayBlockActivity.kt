/*
 * Builds its views in code: a toolbar, a list filling the remaining height and a save button. The
 * list is filled from the view model's propertiesLiveData. Tapping a row calls openParameter,
 * which first marks that parameter as selected in the view model. It then opens a date picker or a
 * single- or multi-choice dialog whose picks go back through saveDate or toggleProperty. Injection
 * comes first in onCreate because the view model's factory reads the injected interactor and
 * schedulers.
 */
package com.bratevan.net.presentation.myprofile.editprofile.gayblock

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.business.myprofile.editprofile.gayblock.EditGayBlockParametersInteractor
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.domain.models.my_profile.ExtParam
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import date123.me.dating.app.R
import java.util.Calendar
import javax.inject.Inject

/**
 * Edits the parameters of the gay block: a list of parameters, each opening its choice (a date or
 * a list of values), and a save button that sends the visible parameters.
 */
class EditGayBlockActivity : BelreviaActivityBase() {

    @Inject
    lateinit var interactor: EditGayBlockParametersInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Created lazily on first access, the observe call at the end of onCreate, by which time
     * injection has set both factory arguments.
     */
    private val viewModel: EditGayBlockParametersViewModel by viewModels {
        EditGayBlockParametersViewModelFactory(interactor, schedulersProvider)
    }

    private lateinit var adapter: EditGayBlockParametersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        BrateVanApplication.getInstance().getEditGayBlockComponent().inject(this)
        super.onCreate(savedInstanceState)

        val toolbar = Toolbar(this).apply {
            title = getString(R.string.edit_gay_block_title)
            setNavigationIcon(R.mipmap.back_white)
            setNavigationOnClickListener { finish() }
            setBackgroundColor(getColor(R.color.colorPrimary))
            setTitleTextColor(getColor(R.color.text_color_white))
        }
        // The text passed in is what a row shows when its parameter has nothing chosen.
        adapter = EditGayBlockParametersAdapter(getString(R.string.edit_gay_block_not_selected)) { parameter ->
            openParameter(parameter)
        }
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@EditGayBlockActivity)
            adapter = this@EditGayBlockActivity.adapter
        }
        val saveButton = AppCompatButton(this).apply {
            text = getString(R.string.edit_gay_block_save)
            setOnClickListener {
                // finish runs as soon as saveCurrentProperty returns, without waiting for any
                // result.
                viewModel.saveCurrentProperty()
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // A height of 0 with weight 1 gives the list all the height the toolbar and button
            // leave free.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(saveButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })

        // Bound to this activity's lifecycle, so lists arrive only while it is started and stop
        // when it is destroyed.
        viewModel.propertiesLiveData.observe(this) { adapter.submitList(it) }
    }

    private fun openParameter(parameter: ExtParam) {
        // Selects first because saveDate, toggleProperty and resetSelectedParam are not passed the
        // parameter they act on.
        viewModel.selectParam(parameter)
        if (parameter.type == "date") {
            val calendar = Calendar.getInstance()
            // A stored time of zero or less opens the picker on today; otherwise it opens on the
            // stored date.
            if (parameter.getDateTime() > 0) calendar.timeInMillis = parameter.getDateTime()
            DatePickerDialog(
                this,
                { _, year, month, day ->
                    calendar.set(year, month, day)
                    // Only the year, month and day change; the time of day stays that of the
                    // calendar. Month is zero-based in both the picker and Calendar.
                    viewModel.saveDate(calendar.timeInMillis)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
            return
        }
        // A null list becomes an empty dialog rather than a failure.
        val values = parameter.propertyList.orEmpty()
        val titles = values.map { it.title.orEmpty() }.toTypedArray()
        val builder = AlertDialog.Builder(this).setTitle(parameter.title)
        if (parameter.type == "single") {
            // Pre-checks the first value with selected == 1, or nothing when indexOfFirst returns
            // -1. A pick toggles that value and closes the dialog; values without an id are
            // ignored.
            builder.setSingleChoiceItems(titles, values.indexOfFirst { it.selected == 1 }) { dialog, which ->
                values[which].id?.let { viewModel.toggleProperty(it) }
                dialog.dismiss()
            }
        } else {
            // Each tick toggles its value at once, so the OK button has nothing left to apply and
            // only closes the dialog.
            builder.setMultiChoiceItems(titles, values.map { it.selected == 1 }.toBooleanArray()) { _, which, _ ->
                values[which].id?.let { viewModel.toggleProperty(it) }
            }
            builder.setPositiveButton(R.string.ok, null)
        }
        // Offered for both list kinds, it resets the parameter selected at the start of this
        // method.
        builder.setNeutralButton(R.string.edit_gay_block_reset) { _, _ -> viewModel.resetSelectedParam() }
        builder.show()
    }
}
