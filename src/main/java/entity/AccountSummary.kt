package entity

/** The account summary that the offers request emits; mapped together with the account details. */
class AccountSummary
