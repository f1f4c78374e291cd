package belrevia.core.utils.rest.models.inapp_billing.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import belrevia.core.utils.rest.MessageServerModel;

/**
 * The answer to a confirmed store purchase: what the member has now.
 */
public class ConfirmTransactionModel extends MessageServerModel {
    @Expose
    @SerializedName("transaction_data")
    private TransactionData transactionData;

    @Expose
    @SerializedName("is_confirmed")
    private boolean confirmed;

    @Expose
    @SerializedName("is_recoverable")
    private boolean recoverable;

    public TransactionData getTransactionData() {
        return transactionData;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isRecoverable() {
        return recoverable;
    }

    /**
     * balance is the coins after the purchase; status and type are the subscription state
     * (paid_open, free_open or paid_close).
     */
    public static class TransactionData {
        @Expose
        @SerializedName("balance")
        private Integer balance;

        @Expose
        @SerializedName("status")
        private String status;

        @Expose
        @SerializedName("type")
        private String type;

        @Expose
        @SerializedName("date")
        private String date;

        public Integer getBalance() {
            return balance;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getDate() {
            return date;
        }
    }
}
