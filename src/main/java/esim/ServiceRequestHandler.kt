package esim

import domain.UseCase

/**
 * The eSIM view model's third request handler. Nothing in the tree runs it (the view model only
 * disposes it), so it builds no source of its own.
 */
class ServiceRequestHandler : UseCase<Unit, Unit>()
