package com.selnenia.alfa.features.recharge

/** Keeps the section text's layout in HTML: double spaces and new lines become line breaks. */
fun String.replaceDoubleSpaceAndNewLineByBR(): String =
    replace("  ", "<br>").replace("\n", "<br>")
