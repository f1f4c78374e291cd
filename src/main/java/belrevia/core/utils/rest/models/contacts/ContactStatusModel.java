package belrevia.core.utils.rest.models.contacts;

/**
 * The contact statuses one member can give another, as the api writes them (user_owner_contact,
 * change_type).
 */
public class ContactStatusModel {

    public enum TypeStatusContact {
        FAVORITE("favorite"),
        IGNORE("ignore");

        private final String value;

        TypeStatusContact(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
