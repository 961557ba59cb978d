/*
 * Three-valued choice between subscribing, unsubscribing or taking no action.
 */
package com.selnenia.alfa.features.services

enum class MyServiceAction {
    SUBSCRIBE, UNSUBSCRIBE, NONE
}
