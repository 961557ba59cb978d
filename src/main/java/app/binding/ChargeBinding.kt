package app.binding

/** The card recharge details screen's binding under the name FragmentUpdateLambda gives it. */
typealias ChargeBinding = com.selnenia.alfa.databinding.FragmentCreditCardPayRechargeDetailsBinding
