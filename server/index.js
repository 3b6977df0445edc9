// The app's Parse backend: parse-server on PostgreSQL at http://localhost:1337/parse, with the app id
// and client key of the app's manifest. backend.sh starts it.
const path = require('path');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');
const mailAdapter = require('../stubs/mail-adapter');

const serverURL = 'http://localhost:1337/parse';

ParseServer.startApp({
  appId: 'ggirlmakeup',
  clientKey: 'ggirlmakeup-client-key',
  masterKey: 'ggirlmakeup-master-key',
  databaseURI: 'postgres://ggirl:ggirl@localhost:5432/ggirlmakeup',
  port: 1337,
  mountPath: '/parse',
  serverURL,
  publicServerURL: serverURL,
  appName: 'Girl Makeup Games',
  filesAdapter: new FSFilesAdapter(),
  // Sign-up uploads the photo before the new user has a session
  fileUpload: { enableForPublic: true },
  // SignInActivity refuses users whose email is not verified
  verifyUserEmails: true,
  emailAdapter: mailAdapter(path.join(__dirname, 'mail')),
});
