/*
 * Pairs a card identifier with the identifier of its template.
 */
package card

class CardTemplate(val cardId: String, val templateId: String)
