package app.telnorex

/** A one-off command of the Locate Us screens, carried by TelnoRexViewModel.commands. */
class TelnoRexCommand
