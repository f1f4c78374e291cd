/*
 * Supplies a content type of null for every list item.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property

object EditPropertySelectContentType : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null
}
