/*
 * The backend stand-in's data for the personal centre (cars, profile, order list) (see State.kt).
 */
package backend

class PersonState
