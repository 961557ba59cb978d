package survey

/** The survey fetch, as the other screens name it (usecase.FetchUseCase as GetSurveyUseCase). */
typealias GetSurveyUseCase = usecase.FetchUseCase
