/*
 * Holds a card's identifier together with its raw byte payload.
 */
package card

class CardData(val id: String, val data: ByteArray)
