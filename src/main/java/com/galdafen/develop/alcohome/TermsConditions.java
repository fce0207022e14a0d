/*
 * Shows a long Spanish privacy notice and terms document in a WebView, and three seconds later
 * fetches contact details from a web service and shows them in a dialog. onCreate builds the
 * window, creates a Volley request queue, loads the fixed HTML string and then calls
 * alertDatosEmpresa. alertDatosEmpresa creates a Handler and posts a delayed runnable, which adds
 * a JSON array request to that queue. The response listener reads an address, an email and a phone
 * number into fields and builds the dialog from them. The queue and the handler are shared state
 * between onCreate, the delayed runnable and onDestroy, so the queue has to exist before the
 * runnable fires, and onDestroy depends on both having been set. The floating button ends the
 * screen.
 */
package com.galdafen.develop.alcohome;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.galdafen.develop.alcohome.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain Activity that holds the terms screen. It keeps a WebView for the document, three strings
 * for the fetched contact data, and the request queue and handler that connect the delayed lookup
 * to the lifecycle. Work happens only in onCreate, in the delayed runnable with its Volley
 * callbacks, and in onDestroy. Each onCreate sets every one of these fields again, and nothing
 * carries over between instances.
 */
public class TermsConditions extends Activity {

    /**
     * Set from the layout in onCreate and used only there, once, to load the HTML document.
     */
    private WebView terms;

    /**
     * Each is null until a response has been parsed. They are filled from array elements 0, 1 and
     * 2, in that order, and their only reader is the text of the contact dialog. A parse failure
     * part way through leaves the earlier ones set and the later ones null.
     */
    private String email, telefono, direccion;

    /**
     * Assigned in onCreate before alertDatosEmpresa runs. The delayed runnable reads it about
     * three seconds later, so it must not be null or replaced by then. onDestroy passes it to
     * Utils.stopRequestQueue.
     */
    private RequestQueue requestQueue;

    /**
     * Runs the delayed contact lookup; onDestroy drops it when the screen closes first.
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Activity contract requires the superclass call before any other setup, and the
        // window calls below depend on it.
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView. Calling it after the content is
        // set throws, so these two lines cannot swap places.
        requestWindowFeature(Window.FEATURE_ACTION_BAR);
        // Inflates the layout that both later findViewById lookups depend on. The layout must
        // contain the WebView and the FloatingActionButton ids used below.
        setContentView(R.layout.activity_terms);

        // The queue belongs to this activity instance and is created again every time onCreate
        // runs. The delayed request below is its only user. onDestroy cancels it and stops the
        // queue.
        requestQueue = Volley.newRequestQueue(TermsConditions.this);
        // The id must name a WebView in activity_terms, or the assignment throws.
        terms = findViewById(R.id.terms);

        // The full document the screen displays: a privacy notice section and then a terms and
        // conditions section, both in Spanish, with inline styles, font tags and escaped quotes.
        // It is built into the app, so it shows without any network access, and text changes are
        // made here. The head declares a UTF-8 charset, which matches the encoding passed to the
        // WebView below. Several attributes contain '#' colour values, and the document has
        // absolute http and mailto links.
        String htmlData = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\"/>\n" +
                "\t<title></title>\n" +
                "\t<meta name=\"generator\" content=\"LibreOffice 5.0.6.2 (Linux)\"/>\n" +
                "\t<meta name=\"author\" content=\"Usuario\"/>\n" +
                "\t<meta name=\"created\" content=\"2016-06-28T13:22:00\"/>\n" +
                "\t<meta name=\"changedby\" content=\"Microsoft Office User\"/>\n" +
                "\t<meta name=\"changed\" content=\"2016-07-21T15:48:00\"/>\n" +
                "\t<meta name=\"AppVersion\" content=\"15.0000\"/>\n" +
                "\t<meta name=\"Company\" content=\"Empresa Ejemplo\"/>\n" +
                "\t<meta name=\"DocSecurity\" content=\"0\"/>\n" +
                "\t<meta name=\"HyperlinksChanged\" content=\"false\"/>\n" +
                "\t<meta name=\"LinksUpToDate\" content=\"false\"/>\n" +
                "\t<meta name=\"ScaleCrop\" content=\"false\"/>\n" +
                "\t<meta name=\"ShareDoc\" content=\"false\"/>\n" +
                "\t<style type=\"text/css\">\n" +
                "\t\t@page { size: 8.27in 11.69in; margin-left: 1.18in; margin-right: 1.18in; margin-top: 0.98in; margin-bottom: 0.98in }\n" +
                "\t\tp { margin-bottom: 0.1in; direction: ltr; line-height: 120%; text-align: left; orphans: 2; widows: 2 }\n" +
                "\t\ta:link { color: #0000ff }\n" +
                "\t</style>\n" +
                "</head>\n" +
                "<body lang=\"es-ES\" link=\"#0000ff\" dir=\"ltr\">\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>AVISO\n" +
                "DE PRIVACIDAD:</b></font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">En\n" +
                "</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">,\n" +
                "tu privacidad y la protección de tus Datos Personales es tan\n" +
                "importante para nosotros como lo es para a ti; por eso ponemos a tu\n" +
                "disposición el siguiente aviso de privacidad:</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><a name=\"_GoBack\"></a>\n" +
                "<font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">Juan\n" +
                "Carlos Ramírez López (en lo sucesivo “</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">”)\n" +
                "con domicilio en Calle Ejemplo 100 Col. Centro CP 00000,\n" +
                "Aguascalientes, Ags.; en su carácter de responsable del tratamiento\n" +
                "de sus datos personales (según dicho termino se define más\n" +
                "adelante), pone a tu disposición el presente aviso de privacidad \n" +
                "(“Aviso de Privacidad”) de conformidad con la Ley Federal de\n" +
                "Datos Personales en Posesión  de los Particulares (la “Ley”), su\n" +
                "Reglamento (el “Reglamento”) y los Lineamientos del Aviso de\n" +
                "Privacidad (los “Lineamientos”).  Juan Carlos Ramírez\n" +
                "López declara ser una persona física con actividad empresarial\n" +
                "legalmente y en conformidad a las Leyes de los Estados Unidos\n" +
                "Mexicanos y cuya principal actividad es la de fungir como punto de\n" +
                "contacto entre proveedores y clientes para la entrega a domicilio de\n" +
                "diversos productos y/o servicios a través de la red mundial de\n" +
                "internet y/o a través de cualquier medio que permita la tecnología.\n" +
                "FINALIDAD. Te informamos que tus Datos Personales serán utilizados\n" +
                "con la finalidad de llevar a cabo las operaciones inherentes a\n" +
                "nuestro negocio, así como cualquier actividad derivada de la\n" +
                "relación jurídica existente o que llegare a existir entre tú y\n" +
                "</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">,\n" +
                "incluyendo : (I) la identificación y verificación de la identidad\n" +
                "de clientes actuales o potenciales; (II) el ofrecimiento de nuestros\n" +
                "servicios, productos, promociones y eventos; (III) la entrega de\n" +
                "información de nuevos servicios y/o productos adquiridos; (IV)la\n" +
                "realización de estudios y análisis de mercado para conocer las\n" +
                "preferencias de nuestros actuales o potenciales clientes para generar\n" +
                "informes estadísticos; (V) el conocimiento sobre los patrones o\n" +
                "tendencias de consumidores de nuestros productos; (VI) la atención a\n" +
                "dudas, quejas y sugerencias o cualquier trámite relacionado con\n" +
                "nuestros servicios y/o productos; (VII) la facturación de pagos;\n" +
                "(VIII) el trámite de monederos electrónicos y certificados de\n" +
                "regalo; (IX) la identificación del historial de compras; (X) la\n" +
                "realización de encuestas sobre la calidad de nuestros servicios;\n" +
                "(XI) el establecimiento de alianzas con socios comerciales; (XII) el\n" +
                "incumplimiento a la legislación aplicable y requerimientos de\n" +
                "autoridades federales y o locales; y (XIII) la prestación de\n" +
                "servicios por parte de </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "(en lo sucesivo, conjuntamente, las “FINALIDADES”)</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">En\n" +
                "caso de que no desees que tus Datos Personales sean utilizados para\n" +
                "nuestras Finalidades, podrás comunicarnos tu deseo por correo\n" +
                "electrónico a la siguiente dirección: soporte@contacto.example</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">LIMITACION.\n" +
                "En cualquier momento, tú podrás limitar el uso y divulgación de\n" +
                "tus Datos Personales mediante el envío de un correo electrónico a\n" +
                "la dirección que se menciona en el último párrafo apartado\n" +
                "anterior.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">Hacemos\n" +
                "de tu conocimiento que tus Datos Personales serán salvaguardados en\n" +
                "todo momento bajo los más estrictos estándares de seguridad,\n" +
                "garantizando en todo momento la más estricta confidencialidad y\n" +
                "privacidad de los mismos, apegándonos en todo momento a lo dispuesto\n" +
                "por la Ley, su Reglamento y los Lineamientos.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">INFORMACION.\n" +
                "A efecto de llevar a cabo las Finalidades, </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "podrá recabar los siguientes datos personales (los “ Datos\n" +
                "Personales”) de diversas formas a través de las aplicaciones\n" +
                "móviles (</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">),\n" +
                "plug ins y/o distintos software y/o activaciones de cualquier tipo\n" +
                "que </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "realice directamente (los “Medios”): Nombre, Datos fiscales\n" +
                "(domicilio fiscal y Registro Federal de Contribuyentes), Domicilio,\n" +
                "Fecha de nacimiento, Teléfono celular, Teléfono fijo, Correo\n" +
                "electrónico, Cuentas bancarias, Información de localización\n" +
                "geográfica (GPS), Numero de tarjetas de crédito, Numero de tarjetas\n" +
                "de debito,  Otras formas de Pago.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">TRANSFERENCIAS.</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>\n" +
                "ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "se compromete a no trasferir, compartir ni transmitir tus Datos\n" +
                "Personales a terceros sin tu consentimiento previo, salvo: (I) cuando\n" +
                "la transferencia sea necesaria por virtud de un contrato celebrado o\n" +
                "por celebrar por su interés, (II) cuando la transferencia se realice\n" +
                "en nuestras subsidiarias, afiliadas y/o nuestra casa matriz; (III)\n" +
                "cuando la transferencia sea necesaria para el cumplimiento o\n" +
                "mantenimiento de una relación jurídica entre tú y </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "; (IV)cuando la transferencia se realice con el objeto de mejorar la\n" +
                "experiencia de cliente y los productos y/o servicios que ofrece\n" +
                "</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">;\n" +
                "(V) cuando la transferencia se realice entre </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "y nuestros aliados comerciales;  y (VI) por disposición de la\n" +
                "legislación aplicable. En caso de cualquier transferencia de Datos\n" +
                "Personales a terceros, te informamos que </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "causará que dichos terceros asuman las mismas obligaciones y\n" +
                "responsabilidades asumidas por </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME,</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "de conformidad con las disposiciones establecidas en este Aviso de\n" +
                "Privacidad.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">SEGURIDAD.\n" +
                "Los datos Personales que proporciones a través de los diversos\n" +
                "formularios en los Medios, se encuentran debidamente protegidos y\n" +
                "asegurados por </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "o terceros profesionales contratados por </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "bajo diversos protocolos de seguridad a efecto de evitar el acceso no\n" +
                "autorizado a tus Datos Personales y procurar que los mismos sean\n" +
                "estrictamente utilizados para los fines descritos en este Aviso de\n" +
                "Privacidad. Así mismo, al momento de comprar en línea, se\n" +
                "solicitarán datos bancarios, los cuales garantizamos se encontrarán\n" +
                "almacenados bajos estrictos estándares de seguridad y\n" +
                "confidencialidad.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">COOKIES.\n" +
                "A través de los archivos de datos que almacenan información en el\n" +
                "disco duro de los equipos de cómputo al navegar en un sitio de\n" +
                "Internet específico (las “Cookies”), los cuales permiten\n" +
                "intercambiar información de estado entre dicho sitio y el navegador\n" +
                "de usuario, </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "obtendrá parte de los Datos Personales del usuario. La próxima vez\n" +
                "que ingreses a nuestros sitios web, podremos usar la información\n" +
                "almacenada en la Cookie con la única finalidad de facilitarte el uso\n" +
                "de nuestros sitios web.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">DERECHOS\n" +
                "ARCO. Tú podrás ejercer, por ti mismo o por medio de un\n" +
                "representante debidamente autorizado, los derechos de acceso,\n" +
                "rectificación, cancelación y oposición de sus Datos Personales\n" +
                "(los “Derechos Arco”), limitar el uso y divulgación de tus Datos\n" +
                "Personales, así como revocar el consentimiento otorgado para el\n" +
                "tratamiento de los mismos. Para ello, tú o tu  representante podrán\n" +
                "solicitar a </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">,\n" +
                "mediante correo electrónico a la dirección mencionada\n" +
                "anteriormente, la entrega de un formato en el que asientes tu\n" +
                "decisión de ejercer tus Derechos Arco, acompañado de la siguiente\n" +
                "documentación o documentación o información digitalizada: (I)\n" +
                "documento que acredite tu identidad o, en su caso, la representación\n" +
                "legal de la persona que actúe en tú nombre; y (II) cualquier otro\n" +
                "elemento o documento que facilite la localización de tus Datos\n" +
                "Personales. </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                " se compromete a responder a tu solicitud dentro de los 10 (diez)\n" +
                "días hábiles siguientes a la fecha en que dicha solicitud sea\n" +
                "recibida. Se entenderá que dicha solicitud ha sido recibida el día\n" +
                "en que </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "acuse de recibido mediante correo electrónico enviado a tú\n" +
                "dirección de correo electrónico. El plazo podrá ampliarse por 5\n" +
                "(cinco) días hábiles según las circunstancias del caso. La\n" +
                "resolución adoptada se te comunicará mediante correo electrónico.\n" +
                "Asimismo, te informamos que puedes iniciar el procedimiento de\n" +
                "protección de Derechos ARCO, ante el Instituto Nacional de\n" +
                "Transparencia, Acceso a la Información y Protección de Datos\n" +
                "Personales (el “INAI”), dentro de los 15 (quince) días\n" +
                "siguientes a la fecha en que </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "dé respuesta a tu solicitud y dicha respuesta no sea satisfactoria,\n" +
                "o bien, si transcurrido el término señalado, </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "no diera respuesta a tu solicitud.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">CAMBIOS.\n" +
                "Para efectos de poder brindarte un mejor servicio, nos reservamos el\n" +
                "derecho de efectuar en cualquier momento modificaciones o\n" +
                "actualizaciones al presente Aviso de Privacidad, para la atención de\n" +
                "novedades legislativas o jurisprudencias, políticas internas, nuevos\n" +
                "requerimientos para la prestación u ofrecimiento de nuestros\n" +
                "servicios o productos y prácticas del mercado. Los cambios a que se\n" +
                "refiere el presente apartado se publicarán dentro de nuestra\n" +
                "aplicación. En caso de que no estés de acuerdo con las\n" +
                "modificaciones que se pudieran presentar, mucho te agradecemos nos\n" +
                "comuniques tus inquietudes al respecto para tomar en consideración\n" +
                "tu opinión. De cualquier forma, cuentas con el derecho a oponerte al\n" +
                "tratamiento de tus Datos Personales de conformidad con el\n" +
                "procedimiento antes señalado. Si en algún caso consideras que han\n" +
                "sido vulnerados tus derechos respecto a la protección de tus Datos\n" +
                "Personales, tienes el derecho de acudir al INAI (<a href=\"http://www.inai.org.mx/\">www.inai.org.mx</a>)</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">CONSENTIMIENTO.\n" +
                "El tratamiento que realice </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "de tus Datos Personales se encontrará sujeto a que consientas de\n" +
                "manera expresa o tácita, el uso de tus Datos Personales de\n" +
                "conformidad con las Finalidades establecidas en el aparatado\n" +
                "anterior. Para efectos de la Ley, su Reglamento y los Lineamientos,\n" +
                "se entiende por consentimiento tácito la no oposición del usuario a\n" +
                "la obtención, uso, divulgación o transferencia al momento en que se\n" +
                "hagan de su conocimiento los términos y condiciones del presente\n" +
                "Aviso de Privacidad.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">ÁREA\n" +
                "DE DATOS PERSONALES. Para cualquier asunto relacionado con este Aviso\n" +
                "de Privacidad, el tratamiento de sus Datos Personales y/o para el\n" +
                "ejercicio de tus DERECHOS ARCO, tendrás las siguientes opciones; (I)\n" +
                "acudir directamente a las oficinas de </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">;\n" +
                "o (II) efectuar tu solicitud vía correo electrónico a nuestro\n" +
                "equipo a la dirección soporte@contacto.example en un horario de\n" +
                "atención de lunes a viernes de 9:00 am a 5:00 pm horas. Este Aviso\n" +
                "de Privacidad se encuentra actualizado al 12 de Julio del 2016</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><br/>\n" +
                "<br/>\n" +
                "\n" +
                "</p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>TERMINOS\n" +
                "Y CONDICIONES ALCOHOME</b></font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">En\n" +
                "</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">,\n" +
                "nos gusta establecer las cosas de forma clara desde un inicio, por\n" +
                "eso ponemos a tu disposición los presentes Términos y Condiciones\n" +
                "que rigen el uso que los Usuarios hacen de la Plataforma y de\n" +
                "cualquier servicio que sea propiedad de o esté controlado por Juan\n" +
                "Carlos Ramírez López (en lo sucesivo “ALCOHOME”). Mediante\n" +
                "la aprobación de estos Términos y Condiciones, se entiende que el\n" +
                "Usuario los ha leído y aceptado, en todas sus partes, y se entiende\n" +
                "que éstos le son legalmente vinculantes y obligatorios; en\n" +
                "consecuencia, el Usuario acepta las condiciones de utilización y\n" +
                "aprovechamiento de la Plataforma, Contenido y los Servicios. En caso\n" +
                "contrario, el Usuario deberá abstenerse de acceder a la Plataforma\n" +
                "y/o sus Productos y/o Servicios, ya sea directa o indirectamente, y\n" +
                "de utilizar cualquier información o Servicio provisto por la misma.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">DEFINICIONES.\n" +
                "Los términos cuya primer letra figura en mayúscula tienen el\n" +
                "significado que a dichos términos se atribuye a continuación, o el\n" +
                "que se les asigne en estos Términos y Condiciones o en el Aviso de\n" +
                "Privacidad: “Aviso de Privacidad” significa el aviso de\n" +
                "privacidad debidamente publicado en la Plataforma de </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "de conformidad con la ley aplicable vigente en México. “Contenido”\n" +
                "significa todo tipo de información, ya sea gráfica o escrita,\n" +
                "imágenes, audio y video.  Incluyendo sin limitar la ubicación,\n" +
                "anuncios, comentarios, noticias, datos, guiones, gráficos, dibujos o\n" +
                "imágenes, textos, diseño, esquemas, mapas y características\n" +
                "interactivas presentadas por </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "en la Plataforma (y cualquier software y códigos informáticos\n" +
                "subyacentes), así como también programas o algoritmos\n" +
                "computacionales, módulos de programación, manuales de operación,\n" +
                "ya sea que dicho Contenido sea generado, provisto o de cualquier otra\n" +
                "forma producido a su suministrado por </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">,\n" +
                "los Usuarios o Terceros, “Créditos y/o cupones ALCOHOME”\n" +
                "significan las unidades de descuento presentada a los Usuarios como\n" +
                "(I) créditos a favor y/o (II) cupones de descuento, según\n" +
                "corresponda, que ALCOHOME puede atribuir a los Usuarios como parte de\n" +
                "campañas publicitarias para, entre otras razones, incentivar el uso\n" +
                "de la Plataforma, la promoción de ventas i a la recomendación a los\n" +
                "nuevos Usuarios. “Equipo” significa los teléfonos móviles y\n" +
                "Smartphone y tabletas, computadoras y/o cualquier otro dispositivo\n" +
                "por el cual se pueda acceder a la Plataforma. “Material de\n" +
                "Usuarios” significa cualquier tipo de fotografías, videos,\n" +
                "comentarios, comunicaciones u otros contenidos generados por los\n" +
                "Usuarios, que hayan sido subidos o cargados a la Plataforma. “Orden\n" +
                "de Compra” significa el pedido particular de un Usuario para la\n" +
                "compra de determinados Productos y/o Servicios. “Perfil”\n" +
                "significa la cuenta personal creada por cada Usuario que acredita el\n" +
                "registro en la Plataforma, con base en la información personal\n" +
                "provista por el mismo a </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">.\n" +
                "“Plataforma” significa el sitio web, aplicaciones móviles y\n" +
                "cualesquier otras plataformas operadas por </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">,\n" +
                "por medio de cuales los Usuarios podrán acceder  a los Productos y/o\n" +
                "Servicios.”Producto(s)” significa cada uno de los productos y\n" +
                "artículos de cualquier tipo que sean ofrecidos por </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "en la Plataforma de tiempo en tiempo. “Repartidor(es)” significan\n" +
                "las personas, ya sean colaboradores, terceros o personal contratado\n" +
                "por </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME,</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "que efectúan la entrega de los Productos y/o que llevan a cabo los\n" +
                "Servicios. “Servicios” significan todos los servicios ofrecidos\n" +
                "por medio de la Plataforma, así como los demás servicios provistos\n" +
                "por </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">,\n" +
                "a los cuales los Usuarios pueden acceder por medio de la Plataforma y\n" +
                "los Equipos. “Términos y Condiciones” significa los presentes\n" +
                "Términos y Condiciones. “Usuario(s)” significa toda persona que\n" +
                "utilice o que se encuentre registrada como tal en la Plataforma, de\n" +
                "conformidad con lo dispuesto por los presentes Términos y\n" +
                "Condiciones. “</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">”\n" +
                "es el nombre de la Aplicación perteneciente a Juan Carlos Ramírez\n" +
                "López </font></font>\n" +
                "</p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">ACEPTACIÓN.\n" +
                "Mediante la creación de un Perfil y/o la utilización en cualquier\n" +
                "forma de los Productos y/o Servicios a través de la Plataforma, el\n" +
                "Usuario acepta todos los Términos y Condiciones aquí contenidos y\n" +
                "reconoce haber leído el Aviso de Privacidad. Asimismo, se entiende\n" +
                "que acepta todas y cada una de las reglas de operación, políticas y\n" +
                "procedimientos de </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "y que podrán ser publicados en la Plataforma.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">YO.\n" +
                " Juan Carlos Ramírez López (en lo sucesivo ALCOHOME) declaro\n" +
                "ser una persona física con actividad empresarial legalmente y de\n" +
                "conformidad con las leyes de los Estados Unidos Mexicanos y cuya\n" +
                "principal actividad es la de fungir como punto de contacto entre\n" +
                "proveedores y clientes para la entrega a domicilio de diversos\n" +
                "Productos y/o Servicios a través de la red mundial de internet y/o a\n" +
                "través de cualquier medio que permita la tecnología. En relación a\n" +
                "lo anterior, el Usuario reconoce y acepta que </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "no tiene responsabilidad alguna sobre la calidad, tiempo, legalidad,\n" +
                "fallas o cualquier otro aspecto que se encuentre comprendido dentro\n" +
                "de los Servicios, excepto de aquéllos que se encuentren contratados\n" +
                "directamente por </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">FUNCIONAMIENTO.\n" +
                "El uso de </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "es bajo el propio riesgo y responsabilidad del Usuario. Los Servicios\n" +
                "se prestan en la misma manera en la que son ofrecidos, sin garantías\n" +
                "de ningún tipo, explícitas o implícitas. </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "no efectúa ninguna clase de representación o garantía relativa a\n" +
                "la exactitud o totalidad del Contenido ofrecido a través del uso de\n" +
                "</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME\n" +
                "</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">o\n" +
                "sobre el contenido de cualquier sitio web vinculado al uso de\n" +
                "</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">.\n" +
                "</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "no asume ninguna responsabilidad derivada de: (I) los errores o\n" +
                "imprecisiones del Contenido; (II) las lesiones personales o daños a\n" +
                "la propiedad de cualquier naturaleza, como resultado del acceso a y\n" +
                "uso de la Plataforma; (III) el acceso no autorizado o uso de\n" +
                "servidores seguros de </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "y/o cualquier información personal y/o financiera almacenada en\n" +
                "ellos. </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "no garantiza que la Plataforma funcionará sin errores o que esté\n" +
                "libre de virus u otros productos cibernéticos peligrosos. Si el uso\n" +
                "de la Plataforma deriva en la necesidad de servicio técnico o\n" +
                "reemplazo de equipo o datos; </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "no será responsable por dichos costos. </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "no garantiza, bajo ninguna circunstancia, la exactitud,\n" +
                "confiabilidad, exhaustividad y actualidad de los Contenidos,\n" +
                "servicios, soporte, software, textos, gráficos o vínculos. </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "y sus filiales y proveedores no garantizan, bajo ninguna\n" +
                "circunstancia, que la información personal suministrada por el\n" +
                "Usuario pueda ser objeto de apropiación indebida, interceptada,\n" +
                "borrada, destruida o usada por terceros.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">RESPONSABILIDAD.\n" +
                "La responsabilidad del cumplimiento de las obligaciones de los\n" +
                "Repartidores recaerá en </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "solamente respecto a quienes presten sus servicios bajo subordinación\n" +
                "y dependencia de </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">.\n" +
                "En el resto de los casos, dicha responsabilidad recaerá en el\n" +
                "Repartidor Correspondiente. En caso de ser necesario, </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "podrá ceder al Usuario los derechos que pudiere tener en contra de\n" +
                "los Repartidores por los perjuicios que éstos pudiesen haber\n" +
                "provocado. Ni </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "ni sus afiliados o licenciantes serán responsable de cualquier\n" +
                "reclamo, lesión o daño que surja en relación con los actos u\n" +
                "omisiones de cualquier Repartidor, salvo lo indicado en el párrafo\n" +
                "anterior.  En caso de presentarse una disputa con uno o más\n" +
                "Repartidores, el Usuario libera a </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">,\n" +
                "sus directores, empleados, subsidiarias, afiliados, agentes y\n" +
                "representantes de todos los reclamos, responsabilidades, costos,\n" +
                "incluyendo sin limitación honorarios de abogados, pérdidas o daños\n" +
                "de cualquier clase o naturaleza, directos o indirectos, que surjan a\n" +
                "consecuencia de tales disputas, salvo lo indicado en el párrafo\n" +
                "anterior.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">USO\n" +
                "DEL CONTENIDO. Salvo que se disponga lo contrario, todos los derechos\n" +
                "sobre el Contenido son de propiedad de </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">.\n" +
                "Los Usuarios se encuentran autorizados para utilizar la Plataforma,\n" +
                "así como para descargar material exhibido en ella, pero únicamente\n" +
                "para el uso personal, estando expresamente prohibida su copia,\n" +
                "reproducción, publicación, descarga, codificación, modificación,\n" +
                "traducción, interpretación, exhibición, distribución,\n" +
                "transmisión, transmisión o difusión en medios de comunicación,\n" +
                "sin la autorización previa, expresa y por escrito de </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">.\n" +
                "Los derechos de autor y otros derechos de propiedad sobre el\n" +
                "Contenido, con independencia de su descarga por parte de los\n" +
                "Usuarios, son propiedad de </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">,\n" +
                "haciendo expresa reserva del ejercicio de todas las acciones legales\n" +
                "destinadas al resguardo de sus legítimos derechos de propiedad\n" +
                "intelectual e industrial.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">Adicionalmente,\n" +
                "los Usuarios reconocen que tienen estrictamente prohibido alterar,\n" +
                "modificar, o utilizar el código fuente de la Plataforma o el\n" +
                "funcionamiento de dicho código para cualquier fin distinto a la\n" +
                "contratación de los Servicios provistos por </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "por lo que los Usuarios, mediante la aceptación de éstos Términos\n" +
                "y Condiciones se obligan a no realizar ninguna de las actividades\n" +
                "antes mencionadas y otras similares, por lo que </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "se reserva el derecho de llevar acabo cualesquier acciones legales\n" +
                "civiles y penales en contra de los Usuarios o cualquier otra persona\n" +
                "que lleve a cabo cualquiera de las acciones prohibidas en el presente\n" +
                "párrafo sin perjuicio de cualquier otra acción legal que </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "tenga el derecho de ejercer en virtud de la legislación aplicable\n" +
                "vigente y de éstos Términos y Condiciones.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">CUENTA\n" +
                "DE USUARIOS. La persona que crea un Perfil es el único Usuario\n" +
                "autorizado para el acceso a la Plataforma por medio del Perfil\n" +
                "creado. El Usuario es responsable de mantener la confidencialidad de\n" +
                "cualquier contraseña o número de cuenta proporcionado por el\n" +
                "Usuario o </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "para acceder a la Plataforma. Cada Usuario es el único y absoluto\n" +
                "responsable de todas las actividades que ocurran bajo su Perfil.\n" +
                "</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "no tiene el control sobre el uso del Perfil de un Usuario y renuncia\n" +
                "expresamente a cualquier responsabilidad derivada de dicho uso. En\n" +
                "caso de que un Usuario sospeche que un tercero pudiera estar\n" +
                "accediendo a la Plataforma bajo su Perfil, deberá notificarlo a\n" +
                "</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "inmediatamente vía correo electrónico a la dirección\n" +
                "soporte@contacto.example Usted puede optar por no recibir mensajes de\n" +
                "</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">,\n" +
                "enviando un correo electrónico a la misma dirección. Si usted\n" +
                "proporciona su número de teléfono celular, por ese hecho entrega\n" +
                "expresamente su consentimiento para que </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "haga uso del mismo para realizar llamadas y enviar mensajes con el\n" +
                "fin de ofrecer y/o prestar los Servicios, respectivamente.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">ORDENES\n" +
                "DE COMPRA Y ENTREGA. Mediante la utilización en cualquier forma de\n" +
                "los Productos y/o Servicios a través de la Plataforma, el Usuario\n" +
                "reconoce que la Plataforma no ofrece la posibilidad de cancelar una\n" +
                "Orden de Compra; en consecuencia, el Usuario reconoce y acepta que la\n" +
                "realización de una Orden de Compra en la Plataforma no podrá ser\n" +
                "cancelada una vez realizado el pago correspondiente. Adicionalmente,\n" +
                "el Usuario reconoce y acepta que contara con un periodo de 45 minutos\n" +
                "de tolerancia para recibir los Productos y/o Servicios derivados de\n" +
                "su Orden de Compra una vez que el Repartidor se presente en el\n" +
                "domicilio correspondiente. Una vez que el Repartidor se presente en\n" +
                "el domicilio correspondiente y en el supuesto de que el Repartidor no\n" +
                "pudiese concluir la entrega de dichos Productos y/o Servicios\n" +
                "transcurridos los 45 minutos de tolerancia y bajo cualquier\n" +
                "circunstancia que no sea atribuible al Repartidor, el Repartidor\n" +
                "podrá retirarse sin responsabilidad de cualquier tipo para </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "y/o el Repartidor correspondiente. En caso de que el Usuario desee\n" +
                "recuperar los Productos y/o Servicios de su Orden de Compra, deberá\n" +
                "pagar la cantidad de $150.00 (Ciento cincuenta pesos 00/100 M.N) como\n" +
                "penalización por el reenvío de los mencionados Productos y/o\n" +
                "Servicios.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">MAYORIA\n" +
                "DE EDAD. Cualquier Orden de Compra que incluya bebidas alcohólicas o\n" +
                "cigarrillos sólo podrá ser requerida por Usuarios mayores de 18\n" +
                "años de edad. El Repartidor que efectúe la entrega de Órdenes de\n" +
                "Compra que incluyan dichos productos exigirá, para su entrega, la\n" +
                "identificación del Usuario que efectuó la Orden de Compra,\n" +
                "exigiendo la presentación de una identificación oficial o pasaporte\n" +
                "vigente, liberando de toda responsabilidad, tanto a </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">,\n" +
                "sus directores, empleados, subsidiarias, afiliados, agentes y\n" +
                "representantes, como también al Repartidor, en caso de no producirse\n" +
                "la entrega por falta de acreditación de identidad del Usuario.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">MATERIAL\n" +
                "DE USUARIOS. En caso que la Plataforma permita la publicación,\n" +
                "subida o carga de Material de Usuarios, dicho material será\n" +
                "considerado en todo momento como no confidencial. Asimismo, mediante\n" +
                "la publicación o carga de Material de Usuarios a </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">,\n" +
                "el Usuario otorga a </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "un derecho irrevocable, no exclusivo, libre de regalías,\n" +
                "sublicenciable y transferible para usar, reproducir, distribuir,\n" +
                "modificar, mostrar y realizar el envío de Material de Usuarios,\n" +
                "única y exclusivamente para la promoción y apoyo de </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">.\n" +
                "En relación a lo anterior, </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "se reserva el derecho de eliminar cualquier Material de Usuario a si\n" +
                "entera discreción y sin previo aviso ni responsabilidad hacia el\n" +
                "Usuario o cualquier otra persona.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">SITIO\n" +
                "DE TERCEROS. </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "no puede proporcionar enlaces a sitios web o aplicaciones\n" +
                "pertenecientes o gestionadas por terceros, sin que por este hecho\n" +
                "pueda entenderse, bajo ninguna circunstancia, que </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "respalda el contenido, productos o servicios disponibles en dichos\n" +
                "sitios web o aplicaciones, y que no es responsable de su contenido o\n" +
                "de su seguridad. El enlace o conexión del Usuario a cualquier otro\n" +
                "sitio web o aplicación es de su exclusiva responsabilidad.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">LIMITACION\n" +
                "DE RESPONSABILIDAD. El Usuario acepta que </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "no se hace responsable por ningún daño y/o perjuicio directo o\n" +
                "indirecto proveniente de o en relación con (I) el uso de la\n" +
                "Plataforma; (II) la responsabilidad de cualquier Repartidor que no\n" +
                "preste sus servicios bajo subordinación y dependencia de </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">;\n" +
                "(III) el rendimiento o navegación en la Plataforma; o (IV) sus\n" +
                "enlaces a otros sitios web o aplicaciones, incluso si </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "ha sido informado de la posibilidad de tales daños. Asimismo, el\n" +
                "Usuario acepta que </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "no se hace responsable de los daños y /o perjuicios derivados de la\n" +
                "interrupción, suspensión, o terminación de los Servicios,\n" +
                "incluyendo sin limitar cualesquier daños y/o perjuicios directos o\n" +
                "indirectos, aun cuando dicha interrupción, suspensión, o\n" +
                "terminación estuviera o no justificada. En ningún caso la\n" +
                "responsabilidad total de </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "ante el Usuario por cualquier clase de pérdidas podrá exceder los\n" +
                "montos pagados por el Usuario a </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME.</b></font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">REPORTES.\n" +
                "Los Usuarios podrán reportar a </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "cualquier conducta o Contenido que pueda infringir estos Términos y\n" +
                "Condiciones, el Aviso de Privacidad o la legislación aplicable,\n" +
                "enviando un correo electrónico a la dirección\n" +
                "soporte@contacto.example recibido el correo electrónico descrito en\n" +
                "el párrafo anterior </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">,\n" +
                "a su entera discreción, determinará si corresponde la eliminación\n" +
                "o modificación del Contenido.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">INDEMNIZACIÓN.\n" +
                "El Usuario se obliga a defender, indemnizar y mantener indemne a\n" +
                "</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "sus funcionarios, directores, empleados, agentes y afiliados, de y\n" +
                "contra cualquier pérdida, reclamos, acciones, costos, daños,\n" +
                "sanciones, multas y gastos, incluyendo sin limitar honorarios de\n" +
                "abogados que surjan de, relacionados con o resultantes del uso no\n" +
                "autorizado de la Plataforma por parte del Usuario, o de cualquier\n" +
                "incumplimiento de estos Términos y Condiciones, incluyendo sin\n" +
                "limitar, cualquier violación de cualquier ley o reglamento. </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "dará aviso, a la brevedad, de cualquier reclamación, demanda o\n" +
                "procedimiento, y tendrá derecho a asumir la defensa respecto de\n" +
                "cualquier reclamación, demanda o procedimiento.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">TERMINACIÓN.\n" +
                "A su sola discreción, </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "puede modificar o interrumpir la Plataforma, o puede modificar,\n" +
                "suspender o interrumpir su acceso o el soporte, por cualquier razón,\n" +
                "con o sin previo aviso y sin incurrir en ninguna responsabilidad\n" +
                "hacia los Usuarios o hacia cualquier tercero. Aun cuando un Usuario\n" +
                "pierda el derecho a utilizar la Plataforma, los presentes Términos y\n" +
                "Condiciones serán ejecutables en su contra. El Usuario podrá\n" +
                "terminar estos Términos y Condiciones en cualquier momento, dejando\n" +
                "de utilizar la Plataforma, sobreviviendo todas las disposiciones que\n" +
                "por su naturaleza debieran sobrevivir para surtir efecto. La\n" +
                "terminación de los Servicios y/o el cierre de la cuenta del Usuario,\n" +
                "por cualquier causa, no generará compensación ni indemnización en\n" +
                "su favor por parte de </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME.</b></font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">MODIFICACIONES.\n" +
                "</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "podrá, a su sola y absoluta discreción y sin aviso previo, cambiar\n" +
                "los presentes Términos y Condiciones. No obstante lo anterior, tales\n" +
                "cambios sólo se aplicarán desde el momento en que sean publicados\n" +
                "en la Plataforma y regirán para las transacciones que se celebren\n" +
                "con posterioridad a su entrada en vigor, sin alterar las\n" +
                "transacciones celebradas con anterioridad. Salvo que se especifique\n" +
                "lo contrario en estos Términos y condiciones, todos los avisos o\n" +
                "modificaciones serán considerados debidamente entregados desde el\n" +
                "momento de su publicación en la Plataforma.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">LEY\n" +
                "APLICABLE Y JURISDICCIÓN. Estos Términos y Condiciones se regirán\n" +
                "e interpretarán de acuerdo con las leyes del Estado de\n" +
                "Aguascalientes, México. Los Términos y Condiciones y el Aviso de\n" +
                "Privacidad constituyen en el acuerdo completo entre el Usuario y\n" +
                "</font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "con respecto a los Productos y/o Servicios, uso de la Plataforma y\n" +
                "Contenido. Para todo lo relativo a la interpretación, cumplimiento y\n" +
                "ejecución de este Contrato, las Partes se someten irrevocablemente a\n" +
                "la jurisdicción de los tribunales competentes del Estado de\n" +
                "Aguascalientes, México renunciando a cualquier otro fuero que por\n" +
                "razón de su domicilio presente o futuro, por la ubicación de sus\n" +
                "bienes o por cualquier otra causa pudiere corresponderles.</font></font></p>\n" +
                "<p align=\"justify\" style=\"margin-bottom: 0.14in; line-height: 115%\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">CONTACTO.\n" +
                "Si el Usuario tiene alguna duda respecto de estos Términos y\n" +
                "Condiciones, el Aviso de Privacidad, uso de la Plataforma o Perfil,\n" +
                "podrá ponerse en contacto con </font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><b>ALCOHOME</b></font></font><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">\n" +
                "vía correo electrónico a la dirección </font></font><a href=\"mailto:soporte@contacto.example\"><font color=\"#000000\"><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\"><span style=\"text-decoration: none\">soporte@contacto.example</span></font></font></font></a><font face=\"Arial, serif\"><font size=\"3\" style=\"font-size: 12pt\">.\n" +
                "Los mensajes serán atendidos a la mayor brevedad posible.</font></font></p>\n" +
                "</body>\n" +
                "</html>";

        // Loading through loadDataWithBaseURL passes the string as-is, so the '#' in the colour
        // values needs no percent-encoding, which plain loadData would require. The asset base URL
        // makes any relative reference resolve against the app's assets folder, although the
        // document uses only absolute links. "UTF-8" keeps the accented characters intact, and the
        // null history URL leaves the WebView history empty. Loading is asynchronous, so this call
        // returns before the page renders.
        terms.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html", "UTF-8", null);

        // Starts the delayed contact lookup once the page load is queued. The request queue above
        // must already exist, because the posted runnable uses it. The dialog it shows appears on
        // top of the terms text after the delay.
        alertDatosEmpresa();

        // Found in the same layout as the WebView. If the id is missing, the setOnClickListener
        // call below throws.
        FloatingActionButton fab = findViewById(R.id.fab);
        // The anonymous listener holds a reference to this activity, and its only job is to finish
        // it, which leads to onDestroy.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is left entirely to this button. The delayed lookup is not cancelled
                // here but in onDestroy, so no request or dialog follows once the screen is closed.
                finish();
            }
        });
    }

    // After a short delay, fetches the company contact data and shows it in a dialog.
    private void alertDatosEmpresa() {
        // A Handler made with no arguments binds to the looper of the thread that creates it.
        // onCreate runs on the main thread, so the delayed runnable also runs there and can build
        // the request and later the dialog. The field is replaced on each call, and onDestroy
        // clears only the handler stored last.
        handler = new Handler();
        // The delay is 3000 milliseconds, so the request starts about three seconds after
        // onCreate. If the activity is destroyed before then, onDestroy removes this runnable and
        // no request is sent. The runnable refers to the activity through its fields and
        // TermsConditions.this.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A GET request whose response Volley parses as a JSON array. The null body is
                // typed as String to choose that constructor overload, and it means no request
                // body is sent. The code expects an array of at least three objects, such as
                // [{"direccion":"X"},{"email":"Y"},{"telefono":"Z"}], where both the position and
                // the key of each entry matter.
                JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.GET,
                        "http://contact-service.example/Alcohome/webService_getContact.php", (String) null,
                        new Response.Listener<JSONArray>() {
                            // Volley delivers parsed responses on the main thread by default. The
                            // reads below and the dialog call therefore run on the UI thread
                            // without any extra posting.
                            @Override
                            public void onResponse(JSONArray response) {
                                // Reused for each of the three array elements in turn. Each object
                                // is read only for its one key before the variable moves on.
                                JSONObject resultado;
                                try {
                                    // getJSONObject throws JSONException when the index is past
                                    // the end or the element is not an object. For example, an
                                    // empty array [] fails here, before any field is set, and no
                                    // dialog appears.
                                    resultado = response.getJSONObject(0);
                                    // getString throws JSONException when the key is absent. Order
                                    // matters: if the server put the email object first, element 0
                                    // would have no "direccion" key, the call would fail here, and
                                    // all three fields would stay as they were.
                                    direccion = resultado.getString("direccion");
                                    // Each later read can still fail after earlier fields have
                                    // been assigned. With a two-element array, direccion and email
                                    // get set, then getJSONObject(2) throws at the phone step, so
                                    // the dialog is never built.
                                    resultado = response.getJSONObject(1);
                                    email = resultado.getString("email");
                                    resultado = response.getJSONObject(2);
                                    telefono = resultado.getString("telefono");

                                    // Reached only after all three reads succeed. For direccion
                                    // "X", email "Y" and telefono "Z", the message is "Datos de
                                    // contacto\nDirección: X\nEmail: Y \nTeléfono: Z", with a
                                    // space before the newline that follows the email. The title,
                                    // the message and this activity as context go to
                                    // Utils.createSimpleDialog.
                                    Utils.createSimpleDialog("Aviso", "Datos de contacto\nDirección: " + direccion + "\nEmail: " + email + " \nTeléfono: " + telefono, TermsConditions.this);

                                } catch (JSONException e) {
                                    // Any failed read from the steps above ends here. The
                                    // exception is only printed, so the screen keeps showing the
                                    // terms with no dialog and the fields stay partly filled.
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    // HTTP errors, timeouts and connection failures from Volley are delivered here
                    // instead of to onResponse. The body does nothing with them, so in those cases
                    // the user sees only the terms text.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

                // Adding the request hands it to Volley's own threads and returns at once. The
                // result comes back later through one of the two listeners above. This uses the
                // queue created in onCreate, which onDestroy passes to Utils.stopRequestQueue.
                requestQueue.add(arrayRequest);
            }
        }, 3000);
    }

    /**
     * The one cleanup point for the work started in onCreate. It runs when finish() from the
     * button or the system ends the activity.
     */
    @Override
    protected void onDestroy() {
        // Calls the superclass first, as the Activity lifecycle requires, and then releases this
        // class's own resources.
        super.onDestroy();
        // A null token removes every pending callback and message posted to this handler. That
        // includes the delayed runnable when fewer than three seconds have passed. If the runnable
        // has already run, this has no effect, and the request it queued is left to the next line.
        // The handler field is set by alertDatosEmpresa during onCreate.
        handler.removeCallbacksAndMessages(null);
        // Hands the queue created in onCreate to Utils.stopRequestQueue. At this point a request
        // may be in the queue, if the three-second delay passed before the screen closed.
        Utils.stopRequestQueue(requestQueue);
    }
}
