package com.fendano.FIKSOS.vos;

/**
 * One wallet transaction, as listed by the wallet answer (field names = its JSON keys).
 */
public class WalletDeatils {

    String transaction_id, w_desc, credit, debit, created_at;

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getW_desc() {
        return w_desc;
    }

    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getCreated_at() {
        return created_at;
    }
}
