package app.report

/** The report type code of server reports. */
object ReportState {
    const val code = "server_report"
}
