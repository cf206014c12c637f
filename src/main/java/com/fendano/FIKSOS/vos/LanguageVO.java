package com.fendano.FIKSOS.vos;

/**
 * A language offered by the store. VersionCall only keeps an (empty) list of them; no member of it is read anywhere.
 */
public class LanguageVO {
}
