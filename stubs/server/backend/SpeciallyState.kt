/*
 * The backend stand-in's data for the special car (nearby orders, grabbing, the trip) (see State.kt).
 */
package backend

class SpeciallyState
