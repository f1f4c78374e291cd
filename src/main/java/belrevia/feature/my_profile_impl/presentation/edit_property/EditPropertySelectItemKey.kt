/*
 * Turns a list index into a key via selector on items[index]; assign both fields before any call.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

class EditPropertySelectItemKey protected constructor() : (Int) -> Any? {

    lateinit var selector: (Any?) -> Any?
    lateinit var items: List<Any?>

    override fun invoke(index: Int): Any? {
        return selector.invoke(items[index])
    }
}
