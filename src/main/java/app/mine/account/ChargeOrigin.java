package app.mine.account;

/**
 * How an order or a recharge is paid. The order listeners switch on the ordinal: 0 and 1 pay from
 * an account balance (personal, company), 2 through WeChat, 3 through Alipay.
 */
public enum ChargeOrigin {
    Account,
    COMPANY_ACCOUNT,
    Wechat,
    Alipay
}
