package com.fendano.FIKSOS.vos;

/**
 * One bank account of the customer, as listed by the wallet answer (field names = its JSON keys).
 */
public class AddBankinfoVo {

    String bank_id, bank_name, bank_ifsc, bank_account_number;

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_ifsc() {
        return bank_ifsc;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }
}
