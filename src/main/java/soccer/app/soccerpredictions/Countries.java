/*
 * Translates an id string into a display name for a country or region, such as "Argentina" or
 * "World", through one large string switch. The class holds no state, so each call stands alone
 * and only needs an instance to call the method on. Multi-word names come back joined with
 * underscores, and an id with no matching label yields an empty string.
 */
package soccer.app.soccerpredictions;

/**
 * Has no fields, so one instance can serve any number of lookups. The method below shares the
 * class name but declares a String return type, so it is an ordinary instance method, not a
 * constructor, and is reached as new Countries().Countries(id).
 */
public class Countries {

    /**
     * Matches id exactly as text, so case, surrounding whitespace and leading zeros all matter:
     * "44" returns "Argentina" while "044" or " 44" reach the default and return "". A null id
     * makes the switch throw NullPointerException before any case is tried.
     */
    public String Countries(String id){
        String country= "593";

        // The cases are ordered roughly by country name, not by id, and that order has no effect
        // on the result, because a string switch jumps straight to the label equal to id. Java
        // rejects duplicate case labels at compile time, so each id can lead to only one name.
        switch(id){
            // Ids are compared as strings, not numbers; the labels here run from one digit up to
            // eight ("11240938"), and none carries a sign or a leading zero.
            case "43444":
                country="Afghanistan";
                break;
            case "2454":
                country="Albania";
                break;
            case "614":
                country="Algeria";
                break;
            case "909582":
                // Multi-word names use underscores in place of spaces, so "909582" returns exactly
                // "American_Samoa" and not a spaced form.
                country="American_Samoa";
                break;
            case "2931":
                country="Andorra";
                break;
            case "911":
                country="Angola";
                break;
            case "870092":
                country="Anguilla";
                break;
            case "137919":
                country="Antigua_and_Barbuda";
                break;
            case "44":
                country="Argentina";
                break;
            case "919":
                country="Armenia";
                break;
            case "44569":
                country="Aruba";
                break;
            // Not every entry is a country: this id maps to the continent label "Asia", and
            // Europe, International, South_America and World further down are also region-level
            // labels, returned in the same form as country names.
            case "11240938":
                country="Asia"; //asia
                break;
            case "98":
                country="Australia";
                break;
            case "143":
                country="Austria";
                break;
            case "2453":
                country="Azerbaijan";
                break;
            case "80919":
                country="Bahamas";
                break;
            case "190321":
                country="Bahrain";
                break;
            case "155043":
                country="Bangladesh";
                break;
            case "33497":
                country="Barbados";
                break;
            case "212":
                country="Belarus";
                break;
            case "556":
                country="Belgium";
                break;
            case "144816":
                country="Belize";
                break;
            case "7830":
                country="Benin";
                break;
            case "15326":
                country="Bermuda";
                break;
            case "911987":
                country="Bhutan";
                break;
            case "7598":
                country="Bolivia";
                break;
            case "507":
                country="Bosnia";
                break;
            case "191038":
                country="Botswana";
                break;
            // Single-digit labels exist, such as "5" for Brazil and "2" for Poland;
            // String.valueOf(5) produces "5" and matches, while a padded "05" does not.
            case "5":
                country="Brazil";
                break;
            case "41302":
                country="British_Virgin_Islands";
                break;
            case "913469":
                country="Brunei";
                break;
            case "224":
                country="Bulgaria";
                break;
            case "607":
                country="Burkina_Faso";
                break;
            case "821":
                country="Burundi";
                break;
            case "593":
                country="Cameroon";
                break;
            case "909440":
                country="Cambodia";
                break;
            case "Cameroon":
                break;
            case "1004":
                country="Canada";
                break;
            case "772":
                country="Cape_Verde";
                break;
            case "37528":
                country="Cayman_Islands";
                break;
            case "1247":
                country="Central_African_Republic";
                break;
            case "98799":
                country="Chad";
                break;
            case "80":
                country="Chile";
                break;
            case "5618":
                country="China";
                break;
            case "353":
                country="Colombia";
                break;
            case "364678":
                country="Comoros";
                break;
            case "1560":
                country="Congo";
                break;
            // Some names come back abbreviated rather than spelled out: "1320" returns "DRC", and
            // UAE and USA further down follow the same short form, while "1560" just above returns
            // the plain "Congo".
            case "1320":
                country="DRC";
                break;
            case "867648":
                country="Cook_Islands";
                break;
            case "1739":
                country="Costa_Rica";
                break;
            case "266":
                country="Croatia";
                break;
            case "63604":
                country="Cuba";
                break;
            case "116":
                country="Cyprus";
                break;
            case "245":
                country="Czech_Republic";
                break;
            case "320":
                country="Denmark";
                break;
            case "908783":
                country="Djibouti";
                break;
            case "380155":
                country="Dominica";
                break;
            case "79146":
                country="Dominican_Republic";
                break;
            case "459":
                country="Ecuador";
                break;
            case "886":
                country="Egypt";
                break;
            case "35008":
                country="El_Salvador";
                break;
            // The United Kingdom has no single entry; its parts are separate names, with England
            // here and Northern_Ireland, Scotland and Wales under ids of their own further down.
            case "462":
                country="England";
                break;
            case "211975":
                country="Equatorial_Guinea";
                break;
            case "43321":
                country="Eritria";
                break;
            case "2405":
                country="Estonia";
                break;
            case "44983":
                country="Ethiopia";
                break;
            case "41":
                country="Europe";
                break;
            case "2154":
                country="Faroe_Islands";
                break;
            case "866998":
                country="Fiji";
                break;
            case "1233":
                country="Finland";
                break;
            case "17":
                country="France";
                break;
            case "3662":
                country="Gabon";
                break;
            case "2507":
                country="Gambia";
                break;
            case "119":
                country="Georgia";
                break;
            case "11":
                country="Germany";
                break;
            case "468":
                country="Ghana";
                break;
            case "3374":
                country="Gibraltar";
                break;
            case "125":
                country="Greece";
                break;
            case "26833":
                country="Grenada";
                break;
            case "3779":
                country="Guadeloupe";
                break;
            case "910036":
                country="Guam";
                break;
            case "53128":
                country="Guatemala";
                break;
            case "1703":
                country="Guinea";
                break;
            case "1707":
                country="Guinea_Bissau";
                break;
            case "1985":
                country="Guayana";
                break;
            case "2177":
                country="Haiti";
                break;
            case "1176":
                country="Honduras";
                break;
            case "64306":
                country="Hong_Kong";
                break;
            case "674":
                country="Hungary";
                break;
            case "1796":
                country="Iceland";
                break;
            case "153732":
                country="India";
                break;
            case "88407":
                country="Indonesia";
                break;
            // "190324" returns "International", a label that names no single country or continent
            // but is handled exactly like the others.
            case "190324":
                country="International";
                break;
            case "488":
                country="Iran";
                break;
            case "107":
                country="Iraq";
                break;
            // Case "6116" has no statements and falls through into case "455", so both ids return
            // "Ireland". This is the only name in the table that more than one id leads to.
            case "6116":
            case "455":
                country="Ireland";
                break;
            case "802":
                country="Israel";
                break;
            case "251":
                country="Italy";
                break;
            case "23":
                country="Ivory_Coast";
                break;
            case "1640":
                country="Jamaica";
                break;
            case "479":
                country="Japan";
                break;
            case "97374":
                country="Jordan";
                break;
            case "2427":
                country="Kazakhstan";
                break;
            case "1179":
                country="Kenya";
                break;
            case "122":
                country="Kosovo";
                break;
            case "21462":
                country="Kuwait";
                break;
            case "49438":
                country="Kyrgyzstan";
                break;
            case "869895":
                country="Laos";
                break;
            case "748":
                country="Latvia";
                break;
            case "45412":
                country="Lebanon";
                break;
            case "482134":
                country="Lesotho";
                break;
            case "719":
                country="Liberia";
                break;
            case "16175":
                country="Libya";
                break;
            case "21795":
                country="Liechtenstein";
                break;
            case "2079":
                country="Lithuania";
                break;
            case "3126":
                country="Luxembourg";
                break;
            case "453172":
                country="Macao";
                break;
            case "57142":
                country="Macedonia";
                break;
            case "1646":
                country="Madagascar";
                break;
            case "20802":
                country="Malawi";
                break;
            case "3995":
                country="Malaysia";
                break;
            case "201580":
                country="Maldives";
                break;
            case "26":
                country="Mali";
                break;
            case "2756":
                country="Malta";
                break;
            case "5120":
                country="Martinique";
                break;
            case "2493":
                country="Mauritania";
                break;
            case "360931":
                country="Mauritius";
                break;
            case "458":
                country="Mexico";
                break;
            case "2345":
                country="Moldova";
                break;
            case "75285":
                country="Monaco";
                break;
            case "909526":
                country="Mongolia";
                break;
            case "998":
                country="Montenegro";
                break;
            case "14837":
                country="Montserrat";
                break;
            case "1424":
                country="Morocco";
                break;
            case "6783":
                country="Myanmar";
                break;
            case "5790":
                country="Namibia";
                break;
            case "862868":
                country="Nepal";
                break;
            case "38":
                country="Netherlands";
                break;
            case "311":
                country="New_Caledonia";
                break;
            case "2817":
                country="New_Zealand";
                break;
            case "3990":
                country="Nicaragua";
                break;
            case "65053":
                country="Niger";
                break;
            case "716":
                country="Nigeria";
                break;
            case "491":
                country="Northern_Ireland";
                break;
            // Seven-digit id "1442002" returns "North_Korea"; id length has no bearing on whether
            // the name is a country or a region.
            case "1442002":
                country="North_Korea";
                break;
            case "1578":
                country="Norway";
                break;
            case "7091":
                country="Oman";
                break;
            case "52126":
                country="Pakistan";
                break;
            case "48946":
                country="Palestine";
                break;
            case "65437":
                country="Panama";
                break;
            case "55408":
                country="Papua_New_Guinea";
                break;
            case "1190":
                country="Paraguay";
                break;
            case "338":
                country="Peru";
                break;
            case "50809":
                country="Philippines";
                break;
            case "2":
                country="Poland";
                break;
            case "20":
                country="Portugal";
                break;
            case "77580":
                country="Puerto_Rico";
                break;
            case "74505":
                country="Qatar";
                break;
            case "155":
                country="Romania";
                break;
            case "227":
                country="Russia";
                break;
            case "88137":
                country="Rwanda";
                break;
            case "97434":
                country="Saint_Martin";
                break;
            case "160047":
                country="Saint_Kitts_and_Nevis";
                break;
            case "12095":
                country="Saint_Lucia";
                break;
            case "39214":
                country="Saint_Vincent_and_the_Grenadines";
                break;
            case "867334":
                country="Samoa";
                break;
            case "3347":
                country="San_Marino";
                break;
            case "35376":
                country="Saudi_Arabia";
                break;
            case "1161":
                country="Scotland";
                break;
            case "200":
                country="Senegal";
                break;
            case "296":
                country="Serbia";
                break;
            case "908860":
                country="Seychelles";
                break;
            case "5724":
                country="Sierra_Leone";
                break;
            case "213955":
                country="Singapore";
                break;
            case "401":
                country="Slovakia";
                break;
            case "1638":
                country="Slovenia";
                break;
            case "867004":
                country="Solomon_Islands";
                break;
            case "7563":
                country="Somalia";
                break;
            case "146":
                country="South_Africa";
                break;
            // The second continent entry: "11555657", eight digits like the Asia id, returns
            // "South_America" with the same underscore joining used for country names.
            case "11555657":
                country="South_America"; //south america
                break;
            case "712":
                country="South_Korea";
                break;
            case "190317":
                country="South_Sudan";
                break;
            case "32":
                country="Spain";
                break;
            case "38404":
                country="Sri_Lanka";
                break;
            case "56518":
                country="Sudan";
                break;
            case "2088":
                country="Suriname";
                break;
            case "11256":
                country="Swaziland";
                break;
            case "47":
                country="Sweden";
                break;
            case "62":
                country="Switzerland";
                break;
            case "3677":
                country="Syria";
                break;
            case "179748":
                country="Sao_Tome_e_Principe";
                break;
            case "86958":
                country="Tahiti";
                break;
            case "57160":
                country="Tajikistan";
                break;
            case "35210":
                country="Tanzania";
                break;
            case "49477":
                country="Thailand";
                break;
            // "77505" returns "Timor-Leste" with its hyphen kept, so returned names are not
            // limited to letters and underscores.
            case "77505":
                country="Timor-Leste";
                break;
            case "3039":
                country="Togo";
                break;
            case "909585":
                country="Tonga";
                break;
            case "2228":
                country="Trinidad_and_Tobago";
                break;
            case "1439":
                country="Tunisia";
                break;
            case "404":
                country="Turkey";
                break;
            case "83175":
                country="Turkmenistan";
                break;
            case "705616":
                country="Turks_and_Caicos_Islands";
                break;
            case "870106":
                country="US_Virgin_Islands";
                break;
            case "3483":
                country="USA";
                break;
            case "4125":
                country="Uganda";
                break;
            case "86":
                country="Ukraine";
                break;
            case "2802":
                country="UAE";
                break;
            case "158":
                country="Uruguay";
                break;
            case "2426":
                country="Uzbekistan";
                break;
            case "867012":
                country="Vanuatu";
                break;
            case "275":
                country="Venezuela";
                break;
            case "69697":
                country="Vietnam";
                break;
            case "515":
                country="Wales";
                break;
            // "99474" returns "World", the broadest of the region-level labels in the table.
            case "99474":
                country="World"; //world
                break;
            case "190318":
                country="Yemen";
                break;
            case "2568":
                country="Zambia";
                break;
            // Zanzibar has its own id, separate from Tanzania's "35210", so the two ids return
            // different names.
            case "868876":
                country="Zanzibar";
                break;
            case "2325":
                country="Zimbabwe";
                break;
            // Any id that matches no label ends here with "" rather than null, so callers can test
            // for no match with isEmpty() and call string methods on the result without a
            // NullPointerException.
            default:
                country="";
                break;
        }

        // Every case that assigns a name then breaks, so the switch only sets country and this one
        // return hands back the name the matched case stored.
        return country;

    }
}
