package databinding

/** The eSIM request form's binding under the name the dispatcher uses. */
typealias RequestEsimFormBinding = com.selnenia.alfa.databinding.FragmentRequestESimFormBinding
