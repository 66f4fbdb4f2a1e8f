/*
 * Serializable holder for one user's name, device key and personal record.
 */
package com.quavalin;

import java.io.Serializable;

public class UTENTE implements Serializable {

    public String Utente,ID_CELL;
    public int Record_Personale;
}
