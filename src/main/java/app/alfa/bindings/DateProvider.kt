/*
 * Subclasses a_2 with java.util.Date as its type argument and adds no members.
 */
package app.alfa.bindings

import java.util.Date
import z8.a_2

class DateProvider : a_2<Date>()
